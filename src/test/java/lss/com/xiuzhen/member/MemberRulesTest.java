/*
 * Drives the app through the phone helper to check the member area's guards. While logged out,
 * each listed entry on the rb_my page opens the login dialog, and that dialog's login button leads
 * to LoginActivity. A logged-in member with no identified pictures gets toasts instead of a
 * footprint. The expert ranking is checked with no entries and then with two. Server data comes
 * from the base class helpers logIn, savePictures, member and call.
 */
package lss.com.xiuzhen.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import java.io.IOException;

import lss.com.xiuzhen.ui.activity.LoginActivity;

import org.junit.Test;

/** The rules and error paths under the member jobs: the login gate, an empty footprint grid, a short ranking. */
public class MemberRulesTest extends MemberTestBase {

    @Test
    public void loggedOutEveryTapOnMyPageAsksForLogin() {
        phone.launch().tap("rb_my");
        // The dialog is closed after each tap so the next view is tapped on the page itself; the
        // id is the assert message, so a failure names the view.
        for (String id : new String[]{"riv_head", "iv_msg", "iv_more", "tv_add_foot"}) {
            assertTrue(id, phone.tap(id).texts().contains("-: 您还没有登录"));
            phone.tap("iv_close_dialog");
        }
        phone.tap("iv_msg").tap("tv_login_dialog");
        assertTrue(phone.activity() instanceof LoginActivity);
    }

    @Test
    public void footprintWithoutPicturesAsksForThem() {
        logIn("13900000001");
        phone.launch().tap("rb_my").tap("tv_add_foot");
        // The member has saved no pictures, so the footprint screen warns, and creating one with
        // nothing chosen is refused.
        assertEquals("还没有识别过的图片", phone.lastToast());
        phone.tap("tv_creat_foot");
        assertEquals("请选择图片", phone.lastToast());
    }

    @Test
    public void rankingOfNoneOrTwoExperts() throws IOException {
        // With n = 1 there is one saved picture and no checks on it yet, so the ranking starts
        // empty.
        String pictureId = savePictures(logIn("13900000001"), 1).get(0);
        phone.launch().tap("rb_my").tap("iv_more").tap("tv_top_user");
        assertEquals("暂无达人上榜", phone.lastToast());
        phone.back();
        String[] names = {"甲", "乙"};
        for (int i = 0; i < names.length; i++) {
            // With i = 0 and 1 this makes members 13900000020 (甲) and 13900000021 (乙), each adding
            // one check on that picture.
            call("Index/addCheck", "memberId", member("1390000002" + i, names[i]), "pictureId", pictureId, "type", "1", "result", "菊花");
        }
        phone.tap("tv_top_user");
        assertTrue(shows("tv_name: 甲", "tv_name: 乙"));
        // With two experts ll_second exists and ll_third does not, and lv_list holds no rows.
        assertTrue(phone.view("ll_second") != null && phone.view("ll_third") == null);
        assertEquals(0, ((ListView) phone.view("lv_list")).getCount());
    }
}
