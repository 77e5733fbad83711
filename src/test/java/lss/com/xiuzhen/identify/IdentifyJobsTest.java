/*
 * Runs the identification jobs: a photo taken or picked is matched to candidate herbs, the member
 * confirms one or puts the photo to the experts, and another member answers. The tests log in and
 * drive the camera screens, then read back the State.Picture and State.Check records the stub
 * server saved. askExperts seeds pictures that wait for an answer, and IdentifyRulesTest shares
 * it.
 */
package lss.com.xiuzhen.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import lss.com.xiuzhen.JobTest;
import lss.com.xiuzhen.ui.activity.check.CheckInfoActivity;
import lss.com.xiuzhen.ui.activity.shicao.DistinguishPicActivity;
import lss.com.xiuzhen.ui.activity.shicao.ImageDrugInfoActivity;
import lss.com.xiuzhen.ui.activity.shicao.TakePhotoActivity;
import stubserver.State;

/** J13 a plant photo and its herbs, J14 a herb found, J15 confirm it or ask the experts, J16 an expert's answer. */
public class IdentifyJobsTest extends JobTest {

    /** Pictures put to the experts: 9001 by 提问者0, 9002 by 提问者1, and so on. */
    static void askExperts(State state, int count) {
        // Each picture gets its own new member and status 2, the status photoIsPutToTheExperts
        // expects after asking. Ids run 9001, 9002 and so on in order of i.
        synchronized (state) {
            for (int i = 0; i < count; i++) {
                State.Picture picture = new State.Picture();
                picture.pictureId = 9001 + i;
                picture.memberId = state.newMember("139000000" + (10 + i), "提问者" + i).memberId;
                picture.status = 2;
                picture.image_path = "uploads/seed/rose.jpg";
                picture.create_time = "2024-05-" + (10 + i) + " 10:00";
                state.pictures.add(picture);
            }
        }
    }

    private State.Drug firstHerb() {
        synchronized (state()) {
            // The first candidate of the first saved picture is the herb the screens show first,
            // and it is looked up by its id as a string.
            return state().drug(String.valueOf(state().pictures.get(0).candidates.get(0)));
        }
    }

    @Test
    public void photoIsIdentifiedAndConfirmed() {
        String memberId = logIn("13800000013");
        phone.launch().tap("tv_camera").tap("拍照");
        // By the time DistinguishPicActivity shows, the server has saved the picture with its
        // candidates, which firstHerb reads.
        assertTrue(phone.activity() instanceof DistinguishPicActivity);
        State.Drug herb = firstHerb();
        // The pager holds four pages for this photo, and the first shows the first candidate's
        // name.
        assertEquals(4, ((ViewPager) phone.view("viewPager")).getAdapter().getCount());
        assertTrue(phone.texts().contains("tv_title: " + herb.drug_name));

        // btn_share confirms the shown herb. The last entry of outside() records the SEND intent
        // that follows.
        phone.tap("btn_share");
        assertTrue(phone.outside().get(phone.outside().size() - 1).startsWith("started: android.intent.action.SEND TEXT=download\n/"));
        synchronized (state()) {
            State.Picture picture = state().pictures.get(0);
            assertEquals(memberId, String.valueOf(picture.memberId));
            // Confirming sets status 1 and the herb's id, and the picture keeps the phone's place:
            // the city name plus its longitude and latitude.
            assertEquals(1, picture.status);
            assertEquals(herb.drugId, picture.drugId);
            assertEquals("杭州市", picture.area);
            assertEquals(120.16, picture.lng, 1e-9);
            assertEquals(30.25, picture.lat, 1e-9);
        }
    }

    @Test
    public void herbOfAPickedPhotoIsShown() {
        logIn("13800000014");
        // 相册 picks a stored image, and tapping riv_image on the pager opens the shown herb's page.
        phone.launch().tap("tv_camera").tap("相册").tap("riv_image");
        assertTrue(phone.activity() instanceof ImageDrugInfoActivity);
        State.Drug herb = firstHerb();
        List<String> texts = phone.texts();
        assertTrue(texts.containsAll(Arrays.asList("tv_drug_name: " + herb.drug_name, "tv_pinyin: " + herb.pinyin,
                "tv_effect: " + herb.effect, "tv_usage: " + herb.usage, "tv_plant_area: " + herb.plant_area)));
        // The expected dishes are every seeded food whose drugs include this herb. At least one
        // must exist, or containsAll would pass on an empty list.
        List<String> dishes = new ArrayList<>();
        for (State.Food food : state().seed.foods) {
            if (food.drugs.contains(herb.drugId)) {
                dishes.add("tv_title: " + food.title);
            }
        }
        assertFalse(dishes.isEmpty());
        assertTrue(texts.containsAll(dishes));
    }

    @Test
    public void photoIsPutToTheExperts() {
        logIn("13800000015");
        phone.launch().tap("tv_camera").tap("相册");
        // Three swipes move from the first of the four pages to the fourth, where the 求高手鉴定 button
        // sits.
        phone.swipe("viewPager").swipe("viewPager").swipe("viewPager").tap("求高手鉴定");
        assertTrue(phone.activity() instanceof CheckInfoActivity);
        assertTrue(phone.texts().containsAll(Arrays.asList("tv_nickname: 会员0015", "tv_area: 杭州市")));
        synchronized (state()) {
            // Asking the experts leaves status 2 and no herb id on the picture.
            assertEquals(2, state().pictures.get(0).status);
            assertEquals(0, state().pictures.get(0).drugId);
        }
        // back goes to TakePhotoActivity, not to the candidate pages.
        phone.back();
        assertTrue(phone.activity() instanceof TakePhotoActivity);
    }

    @Test
    public void expertAnswersWithAHerb() {
        askExperts(state(), 2);
        String memberId = logIn("13800000016");
        phone.launch().tap("ll_jianding");
        // The expert list shows newer questions first, so 提问者1 sits above 提问者0.
        assertTrue(phone.texts().containsAll(Arrays.asList("tv_name: 提问者1", "tv_name: 提问者0")));
        // Picking 紫苏 fills tv_drug. The stored check below carries 紫苏 as drugId 1.
        phone.tap("提问者0").tap("tv_drug").tap("紫苏");
        assertTrue(phone.texts().containsAll(Arrays.asList("tv_nickname: 提问者0", "tv_drug: 紫苏")));

        phone.type("et_comment", "叶背紫色，是紫苏").tap("iv_fabu");
        // After posting, the herb shows as named by one member, and tv_drug resets to its prompt,
        // ready for another answer.
        assertTrue(phone.texts().containsAll(Arrays.asList("tv_drug_name: 紫苏", "tv_num: 1个人认为是此药草", "tv_drug: 选择草药")));
        ListView answers = (ListView) phone.view("lv_list");
        // The new answer is the list's last row, so selecting it brings it into view before
        // waitIdle lets it bind.
        answers.setSelection(answers.getCount() - 1);
        assertTrue(phone.waitIdle().texts().contains("tv_reply: 叶背紫色，是紫苏"));
        synchronized (state()) {
            State.Check check = state().checks.get(0);
            assertEquals(9001, check.pictureId);
            assertEquals(memberId, String.valueOf(check.memberId));
            // type 1 marks an answer that names a herb, while an answer without one is stored as 2
            // in IdentifyRulesTest.
            assertEquals(1, check.type);
            assertEquals(1, check.drugId);
            assertEquals("叶背紫色，是紫苏", check.result);
        }
    }
}
