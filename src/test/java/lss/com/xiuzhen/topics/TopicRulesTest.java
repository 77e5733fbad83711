/*
 * Checks the topic screens' rules and failures: paging a tab's list, a topic removed from the
 * server between listing and opening, collecting and publishing while logged out, and a failed
 * upload or lost server during publishing. Each test seeds topics with topic() or changes the
 * state under its lock, then drives the phone and checks toasts, the activity and the stored
 * lists.
 */
package lss.com.xiuzhen.topics;

import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import device.Phone;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.ui.activity.article.AddArticleActivity;
import lss.com.xiuzhen.ui.activity.article.ArticleDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the topic jobs rest on. */
public class TopicRulesTest extends TopicTest {

    @Test
    public void aTabLoadsItsNextPageAtTheEndOfTheList() {
        String me = logIn("13800000001");
        // Sixteen topics are one more than the first page of 15, so the last arrives only with the
        // next page.
        for (int i = 1; i <= 16; i++) {
            topic(me, 1, "话题" + i);
        }
        phone.launch().tap("ll_hauti");
        ListView list = (ListView) phone.view("lv_list");
        assertEquals(15, list.getAdapter().getCount());
        // Half-height scrolls reach the list's end, and waitIdle lets the page load finish before
        // the count is read.
        while (list.canScrollVertically(1)) {
            list.scrollListBy(list.getHeight() / 2);
        }
        phone.waitIdle();
        assertEquals(16, list.getAdapter().getCount());
    }

    @Test
    public void aTopicGoneFromTheServerShowsItsMessage() {
        String me = logIn("13800000001");
        topic(me, 1, "枸杞泡水");
        phone.launch().tap("ll_hauti");
        synchronized (state()) {
            // The list is already loaded, so the tap asks for an id the server no longer has.
            state().articles.clear();
        }
        phone.tap("ll_article");
        assertTrue(phone.activity() instanceof ArticleDetailsActivity);
        assertEquals("话题不存在", phone.lastToast());
    }

    @Test
    public void loggedOutTheServerRefusesCollectAndPublish() {
        topic(String.valueOf(state().newMember("13800000002", "别人").memberId), 1, "枸杞泡水");
        phone.launch().tap("ll_hauti").tap("ll_article").tap("iv_more").tap("ll_collection");
        assertEquals("请先登录", phone.lastToast());
        assertEquals(R.drawable.icon_collection_no, shadowOf(((ImageView) phone.view("iv_collection")).getDrawable()).getCreatedFromResId());

        // Going back twice leaves the menu and details; publishing first needs a picture, then the
        // server refuses it without a login.
        phone.back().back().tap("iv_fabu").type("et_title", "枸杞").tap("保存");
        assertEquals("请选择图片", phone.lastToast());
        phone.tap("ll_add_other").tap("保存");
        assertEquals("请先登录", phone.lastToast());
        assertTrue(phone.activity() instanceof AddArticleActivity);
        synchronized (state()) {
            // Only the seeded topic is stored and nothing is collected, so both refusals changed
            // nothing.
            assertEquals(1, state().articles.size());
            assertTrue(state().collects.isEmpty());
        }
    }

    @Test
    public void aFailedUploadEndsTheLoading() {
        Phone.images(Phone.PLANT, SEED + "gone.png");
        logIn("13800000001");
        phone.launch().tap("ll_hauti").tap("iv_fabu").type("et_title", "枸杞").tap("ll_add_other").tap("保存");
        // The second offered picture points at a file that is not sent, and the loading dialog
        // must not stay open after that.
        assertFalse("the second picture is not sent", ShadowDialog.getLatestDialog().isShowing());
        // With the server stopped, the next save fails on the network and must also close its
        // dialog.
        phone.server().stop();
        assertTrue(phone.tap("保存").lastToast().startsWith("网络连接失败"));
        assertFalse("the topic is not sent", ShadowDialog.getLatestDialog().isShowing());
    }
}
