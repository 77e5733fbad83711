/*
 * Stand-in for the app's server (not part of the app): api.php/Image/* on the second host, plant
 * photos and their "recognition". The candidates are picked from the seeded herbs by a shuffle
 * seeded with the photo's bytes, so one photo always gives the same herbs and others differ.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

class Image extends Controller {

    /** herbs offered for one photo */
    static final int CANDIDATES = 3;

    Image(State state) {
        super(state);
    }

    @Override
    Object handle(String action, StubServer.Req r, State.Member m) {
        List<Object> list = new ArrayList<>();
        switch (action) {
            case "uploadPicture":
                if (m == null || r.files.isEmpty()) {
                    return fail(m == null ? loginMessage(r) : "请选择图片");
                }
                State.Picture picture = new State.Picture();
                picture.pictureId = state.nextId();
                picture.memberId = m.memberId;
                picture.image_path = state.store("picture", picture.pictureId, r.files.get(0));
                picture.create_time = State.now();
                List<State.Drug> drugs = new ArrayList<>(state.seed.drugs);
                Collections.shuffle(drugs, new Random(Arrays.hashCode(r.files.get(0).bytes)));
                for (State.Drug d : drugs.subList(0, Math.min(CANDIDATES, drugs.size()))) {
                    picture.candidates.add(d.drugId);
                    list.add(drugItem(d));
                }
                state.pictures.add(picture);
                return ok("识别成功", map("pictureId", picture.pictureId, "image_path", picture.image_path, "list", list));
            case "savePicture":
                if (m == null) return notLoggedIn(r);
                State.Picture p = state.picture(r.s("pictureId"));
                if (p == null || p.memberId != m.memberId) return fail("图片不存在");
                int status = r.i("status");
                State.Drug drug = state.drug(r.s("drugId"));
                if (status == 1 && drug == null) return fail("请选择识别出的草药");
                if (status != 1 && status != 2) return fail("状态不正确");
                if (p.status == 0) m.points += PICTURE_POINTS;
                p.status = status;
                p.drugId = status == 1 ? drug.drugId : 0;
                p.drug_name = status == 1 ? drug.drug_name : "";
                p.area = r.s("area");
                p.lng = r.d("lng");
                p.lat = r.d("lat");
                return ok(status == 1 ? "保存成功" : "已提交，等待高手鉴定", null);
            case "drugInfo":
                State.Drug d = state.drug(r.s("drugId"));
                if (d == null) return fail("系统暂未收录该草药");
                for (State.Food f : state.seed.foods) if (f.drugs.contains(d.drugId)) list.add(foodItem(f));
                Map<String, Object> info = Drug.drugInfo(d);
                info.put("drug_food", list);
                return ok("", info);
            default:
                return null;
        }
    }
}
