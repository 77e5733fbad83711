/*
 * Runs four topic flows against the stub server's state: tabs listing topics by type with like and
 * share, the details page with collect, comment, reply and comment like, publishing a topic with
 * four captioned pictures, and the my-topics list. Topics are put straight into the shared state
 * with topic(), and the state's lists are read back while holding the state() lock. Each step taps
 * or types through the phone helper, then checks the shown texts, the last toast or the started
 * activity.
 */
package lss.com.xiuzhen.topics;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;

import device.Phone;
import lss.com.xiuzhen.R;
import lss.com.xiuzhen.ui.activity.article.ArticleActivity;
import lss.com.xiuzhen.ui.activity.article.ArticleDetailsActivity;
import stubserver.State;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 topic tabs, J11 topic details, J12 publishing a topic, J36 my topics. */
public class TopicJobsTest extends TopicTest {

    @Test
    public void eachTabListsItsTypeAndLikesAndShares() {
        String me = logIn("13800000001");
        topic(me, 1, "枸杞泡水");
        State.Article plantain = topic(me, 2, "认识车前草");
        phone.launch().tap("ll_hauti");
        List<String> texts = phone.texts();
        // The type 1 topic shows on the tab opened first, and the type 2 topic is absent.
        assertTrue(texts.containsAll(asList("-: 养生", "-: 识草", "-: 药膳", "-: 闲聊", "tv_title: 枸杞泡水")));
        assertFalse(texts.contains("tv_title: 认识车前草"));

        // Tapping 识草 swaps the lists, so that tab holds type 2 topics.
        texts = phone.tap("识草").texts();
        assertTrue(texts.contains("tv_title: 认识车前草"));
        assertFalse(texts.contains("tv_title: 枸杞泡水"));

        // This tab lists only the type 2 topic, so the like lands on plantain: tv_goods goes from
        // 0 to 1 and the state records one like, then a second tap takes it back to 0.
        assertTrue(phone.tap("ll_zan").texts().contains("tv_goods: 1"));
        assertEquals("点赞成功", phone.lastToast());
        synchronized (state()) {
            assertEquals(1, state().count(state().likes, "article", plantain.articleId));
        }
        assertTrue(phone.tap("ll_zan").texts().contains("tv_goods: 0"));
        assertEquals("取消点赞", phone.lastToast());

        // The newest entry in outside() is the SEND intent, whose text is the detail link and the
        // topic's first picture path on two lines.
        phone.tap("ll_share");
        assertEquals("started: android.intent.action.SEND TEXT=http://203.0.113.10:9096/calmevex/api.php/Detail/xia\n"
                + "http://203.0.113.10:9096/calmevex/uploads/seed/sky.jpg", phone.outside().get(phone.outside().size() - 1));
    }

    @Test
    public void detailsShowTheTopicAndTakeCollectCommentReplyAndLike() {
        String me = logIn("13800000001");
        State.Article article = topic(me, 1, "枸杞泡水");
        phone.launch().tap("ll_hauti").tap("ll_article");
        assertTrue(phone.activity() instanceof ArticleDetailsActivity);
        String page = detailsPage();
        // The page must carry the title in a paragraph and both seeded pictures with their
        // captions.
        assertTrue(page, page.contains("<p>枸杞泡水</p>") && page.contains("calmevex/uploads/seed/sky.jpg")
                && page.contains("天空") && page.contains("calmevex/uploads/seed/teal.png") && page.contains("青色"));
        assertTrue(phone.texts().contains("tv_nickname: 会员0001"));

        phone.tap("iv_more").tap("ll_collection");
        // The collect icon is checked by the drawable resource it was made from, and the state
        // must hold the mark, then be empty after the second tap.
        assertEquals(R.drawable.icon_collection_yes, shadowOf(((ImageView) phone.view("iv_collection")).getDrawable()).getCreatedFromResId());
        synchronized (state()) {
            assertTrue(state().marked(state().collects, state().member(me), "article", article.articleId));
        }
        phone.tap("ll_collection");
        assertEquals(R.drawable.icon_collection_no, shadowOf(((ImageView) phone.view("iv_collection")).getDrawable()).getCreatedFromResId());
        synchronized (state()) {
            assertTrue(state().collects.isEmpty());
        }
        phone.back().tap("iv_fabu");
        // An empty comment is refused with a toast before anything is sent.
        assertEquals("请输入评论内容", phone.lastToast());

        assertTrue(phone.type("et_comment", "好文").tap("iv_fabu").texts().contains("tv_reply: 好文"));
        assertEquals("评论成功", phone.lastToast());
        // Tapping the comment text opens the reply box; the reply then shows quoting its parent as
        // name：text.
        List<String> texts = phone.tap("好文").type("et_content", "同意").tap("确定").texts();
        assertTrue(texts.containsAll(asList("tv_reply: 同意", "tv_reply_name: 会员0001：好文")));
        assertEquals("评论成功", phone.lastToast());
        phone.tap("iv_zan");
        assertEquals("点赞成功", phone.lastToast());
        synchronized (state()) {
            // The reply is the second stored comment; its replyTo must be the first comment's id,
            // and the iv_zan like must be on the reply.
            State.Comment reply = state().comments.get(1);
            assertEquals(state().comments.get(0).commentId, reply.replyTo);
            assertTrue(state().marked(state().likes, state().member(me), "comment", reply.commentId));
        }
    }

    @Test
    public void aPublishedTopicShowsInItsTabWithAllItsPictures() {
        // Four pictures are offered to the picker, one more than the seeded pair.
        Phone.images(Phone.PLANT, SEED + "sky.jpg", SEED + "teal.png", SEED + "rose.jpg");
        logIn("13800000001");
        phone.launch().tap("ll_hauti").tap("药膳").tap("iv_fabu").tap("保存");
        assertEquals("请输入标题", phone.lastToast());
        // One tap on ll_add_other takes all four offered pictures, so the tap after scrolling to
        // the footer is refused.
        ListView rows = (ListView) phone.type("et_title", "四季药膳").tap("ll_add_other").view("lv_list");
        phone.scroll("lv_list").tap("ll_add_other"); // the footer stands under four pictures
        assertEquals("您最多只能选择4张图片", phone.lastToast());
        rows.setSelection(0);
        phone.waitIdle().type("et_content", "图1");
        // Child i gets caption 图i, which makes captions 图1 to 图4 follow picture order, as the loop
        // below expects.
        for (int i = 2; i <= 4; i++) {
            ((TextView) rows.getChildAt(i).findViewById(R.id.et_content)).setText("图" + i);
        }

        assertTrue(phone.waitIdle().tap("保存").texts().contains("tv_title: 四季药膳"));
        assertEquals("话题发布成功", phone.lastToast());
        assertTrue(phone.activity() instanceof ArticleActivity);
        State.Article article;
        synchronized (state()) {
            article = state().articles.get(0);
            // 药膳 is the third tab, so the new topic is stored with article_type 3.
            assertEquals(3, article.article_type);
            assertEquals(4, article.images.size());
        }
        // The page is read only when details opened for this member; otherwise it stays empty and
        // the loop's checks fail with it as message.
        String page = phone.tap("ll_article").texts().contains("tv_nickname: 会员0001") ? detailsPage() : "";
        for (int i = 0; i < 4; i++) {
            State.Image image = article.images.get(i);
            assertEquals("图" + (i + 1), image.content);
            // Each picture path must appear ending in a quote and each caption as element text, in
            // stored order.
            assertTrue(page, page.contains("calmevex/" + image.image_path + "\"") && page.contains(">图" + (i + 1) + "<"));
        }
    }

    @Test
    public void myTopicsListWhatIPublished() {
        String me = logIn("13800000001");
        phone.launch().tap("rb_my").tap("iv_more").tap("tv_my_article");
        // Before any topic exists, the list only toasts.
        assertEquals("暂无更多数据~", phone.lastToast());
        topic(me, 2, "认识车前草");
        synchronized (state()) {
            // A topic by another member must not reach my list.
            topic(String.valueOf(state().newMember("13800000002", "别人").memberId), 1, "别人的话题");
        }
        List<String> texts = phone.back().tap("tv_my_article").texts();
        assertTrue(texts.contains("tv_title: 认识车前草"));
        assertFalse(texts.contains("tv_title: 别人的话题"));
    }
}
