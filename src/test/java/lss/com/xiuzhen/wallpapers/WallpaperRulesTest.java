/*
 * Checks the failure paths of the wallpaper page and the collection lists: a save whose picture
 * cannot be fetched, collecting while logged out, taking back a collected wallpaper, empty lists
 * and a member the server no longer knows. State changes are made under the state() lock before or
 * during each flow.
 */
package lss.com.xiuzhen.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import lss.com.xiuzhen.JobTest;
import lss.com.xiuzhen.ui.activity.LoginActivity;
import lss.com.xiuzhen.ui.activity.collection.CollectionActivity;

/** The rules and error paths of the wallpaper page and of the collection lists. */
public class WallpaperRulesTest extends JobTest {

    @Test
    public void wallpaperPageAsksLoginToCollectAndTellsAFailedSave() {
        synchronized (state()) {
            // Paper 2's picture is pointed at a path that cannot be fetched, so the save fails.
            state().paper("2").image_path = "uploads/seed/gone.jpg";
        }
        phone.launch().tap("rb_paper").tap("夏荷").tap("btn_save");
        assertTrue(phone.lastToast(), phone.lastToast().startsWith("保存失败"));

        // Logged out, collect leads to the login screen and stores nothing.
        phone.tap("btn_collect");
        assertTrue(phone.activity() instanceof LoginActivity);
        synchronized (state()) {
            assertTrue(state().collects.isEmpty());
        }
    }

    @Test
    public void collectedWallpaperIsTakenBack() {
        String memberId = logIn("13800000018");
        synchronized (state()) {
            // With paper 2 already collected, the button reads 取消收藏 and is tapped by that text.
            state().mark(state().collects, state().member(memberId), "paper", 2, true);
        }
        phone.launch().tap("rb_paper").tap("夏荷").tap("取消收藏");
        assertEquals("取消收藏成功", phone.lastToast());
        assertEquals("收藏", ((TextView) phone.view("btn_collect")).getText().toString());
        synchronized (state()) {
            assertTrue(state().collects.isEmpty());
        }
    }

    @Test
    public void emptyOrRefusedCollectionsSaySo() {
        logIn("13800000033");
        phone.launch(CollectionActivity.class);
        for (String row : new String[]{"ll_huati", "ll_caoyao", "ll_yaoshan"}) {
            // Resetting the toasts keeps each row's check from passing on the previous row's
            // toast.
            ShadowToast.reset();
            phone.tap(row);
            assertEquals(row, "暂无更多数据~", phone.lastToast());
            phone.back();
        }
        synchronized (state()) {
            // Clearing members makes the server answer for the logged-in id with 用户不存在.
            state().members.clear();
        }
        phone.tap("ll_huati");
        assertEquals("用户不存在", phone.lastToast());
    }
}
