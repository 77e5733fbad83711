/*
 * Checks the edge cases of identification. An empty answer is refused, and an answer without a
 * herb is stored with no herb id. The expert list pages by 15, and a herb page without an id gives
 * a toast. A logged-out photo saves nothing, and a missing place blocks both confirming and
 * asking.
 */
package lss.com.xiuzhen.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import lss.com.xiuzhen.JobTest;
import lss.com.xiuzhen.ui.activity.shicao.DistinguishPicActivity;
import lss.com.xiuzhen.ui.activity.shicao.ImageDrugInfoActivity;

/** The rules of identification: an answer needs a text, a herb needs an id, a photo needs a member and a place. */
public class IdentifyRulesTest extends JobTest {

    @Test
    public void answerNeedsATextAndMayNameNoHerb() {
        IdentifyJobsTest.askExperts(state(), 2);
        logIn("13800000021");
        // 提问者1 is the newer of the two questions and is the one tapped here.
        phone.launch().tap("ll_jianding").tap("提问者1").tap("iv_fabu");
        assertEquals("请输入鉴定内容", phone.lastToast());
        synchronized (state()) {
            assertTrue(state().checks.isEmpty());
        }

        phone.type("et_comment", "看不出来").tap("iv_fabu");
        assertTrue(phone.texts().contains("tv_reply: 看不出来"));
        // No herb was chosen, so no vote-count row appears.
        assertFalse(phone.texts().toString().contains("tv_num"));
        synchronized (state()) {
            // An answer without a herb is stored as type 2 with drugId 0.
            assertEquals(2, state().checks.get(0).type);
            assertEquals(0, state().checks.get(0).drugId);
        }
    }

    @Test
    public void expertListComesInPagesOfFifteen() {
        // Sixteen questions make one full page of 15 plus one more. Newest first, 提问者15 is on page
        // one and 提问者0 is left for page two.
        IdentifyJobsTest.askExperts(state(), 16);
        phone.launch().tap("ll_jianding");
        RecyclerView list = (RecyclerView) phone.view("rv_list");
        assertEquals(15, list.getAdapter().getItemCount());
        assertTrue(phone.texts().contains("tv_name: 提问者15"));

        list.scrollBy(0, 100000);
        phone.waitIdle();
        assertEquals(16, list.getAdapter().getItemCount());
        // The list is scrolled again so that the row loaded with page two is in view.
        list.scrollBy(0, 100000);
        assertTrue(phone.waitIdle().texts().contains("tv_name: 提问者0"));
    }

    @Test
    public void herbWithoutIdIsNotLookedUp() {
        // The page is launched with no extras, so no herb id reaches it.
        phone.launch(ImageDrugInfoActivity.class);
        assertEquals("系统暂未收录该草药", phone.lastToast());
    }

    @Test
    public void photoOfNoMemberFindsNothingAndIsNotSaved() {
        phone.launch().tap("tv_camera").tap("拍照");
        assertEquals("请先登录", phone.lastToast());
        assertEquals(0, ((ViewPager) phone.view("viewPager")).getAdapter().getCount());
        assertTrue(phone.activity() instanceof DistinguishPicActivity);
        synchronized (state()) {
            assertTrue(state().pictures.isEmpty());
        }
    }

    @Test
    public void aPhotoWaitsForThePhonesPlace() {
        // device.location is emptied for this test. setProperty hands back the earlier value,
        // which the finally block restores for later tests.
        String place = System.setProperty("device.location", "");
        try {
            logIn("13800000014");
            phone.launch().tap("tv_camera").tap("拍照").tap("btn_share");
            assertEquals("未获取到位置，请稍后再试", phone.lastToast());
            phone.swipe("viewPager").swipe("viewPager").swipe("viewPager");
            // Resetting the toasts makes sure the second message comes from the ask and is not
            // left over from btn_share.
            ShadowToast.reset();
            phone.tap("求高手鉴定");
            assertEquals("未获取到位置，请稍后再试", phone.lastToast());
            synchronized (state()) {
                // Neither action went through, so the saved picture stays at status 0.
                assertEquals(0, state().pictures.get(0).status);
            }
        } finally {
            System.setProperty("device.location", place);
        }
    }
}
