package lss.com.xiuzhen.member;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import device.Phone;
import lss.com.xiuzhen.JobTest;
import lss.com.xiuzhen.utils.HttpClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The member tests' base: what other jobs (identify, topics, checks) leave on the server, made by its HTTP calls. */
abstract class MemberTestBase extends JobTest {

    /** Calls api.php/<path> on the stub server as the app does (a multipart form with a picture). */
    Map<?, ?> call(String path, String... params) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i + 1 < params.length; i += 2) body.addFormDataPart(params[i], params[i + 1]);
        body.addFormDataPart("file", "plant.png", RequestBody.create(MediaType.parse("image/png"), new File(Phone.PLANT)));
        Request request = new Request.Builder().url(phone.server().baseUrl() + "/calmevex/api.php/" + path).post(body.build()).build();
        Map<?, ?> reply = new Gson().fromJson(HttpClient.getInstance().getClient().newCall(request).execute().body().string(), Map.class);
        assertEquals(reply.toString(), 200.0, reply.get("code"));
        return reply;
    }

    /** The member's n photos, each saved as identified (the identify jobs' Image/uploadPicture and savePicture). */
    List<String> savePictures(String memberId, int n) throws IOException {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Map<?, ?> data = (Map<?, ?>) call("Image/uploadPicture", "memberId", memberId).get("data");
            ids.add(String.valueOf(((Number) data.get("pictureId")).intValue()));
            String drugId = (String) ((Map<?, ?>) ((List<?>) data.get("list")).get(i % 3)).get("drugId");
            call("Image/savePicture", "memberId", memberId, "pictureId", ids.get(i), "status", "1", "drugId", drugId, "area", "杭州");
        }
        return ids;
    }

    String member(String tel, String nickName) {
        synchronized (state()) {
            return String.valueOf(state().newMember(tel, nickName).memberId);
        }
    }

    void addFoot(String memberId, String pictureIds, String title) throws IOException {
        call("User/memberOperate", "memberId", memberId, "type", "1", "pictureIds", pictureIds, "title", title);
    }
}
