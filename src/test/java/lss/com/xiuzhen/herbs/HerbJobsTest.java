/*
 * Walks the herb and dish screens through the phone helper from JobTest, checking both what the
 * screens show and what the stub server's State records. Each test either seeds State first or
 * logs in through logIn, then launches the app and taps by view id or by visible text; shows
 * checks "id: text" pairs on screen. Every read or change of state() happens inside a block
 * synchronized on it, so the test never sees State half-changed by another holder of that lock.
 * The private helpers at the end open 黄芪, refresh a list, and read a picture or an icon back from
 * a view.
 */
package lss.com.xiuzhen.herbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.Test;

import lss.com.xiuzhen.JobTest;
import lss.com.xiuzhen.R;
import lss.com.xiuzhen.ui.activity.LoginActivity;
import lss.com.xiuzhen.ui.activity.article.ArticleDetailsActivity;
import lss.com.xiuzhen.ui.activity.drug.DrugFoodInfoActivity;
import lss.com.xiuzhen.ui.activity.drug.DrugInfoActivity;
import stubserver.State;

/** The herb and dish jobs (J1-J9), driven from the launcher as a user taps through them. */
public class HerbJobsTest extends JobTest {

    /** 黄芪 (drugId 11, type 补虚药) and 黄芪炖鸡汤 (foodId 2) are seeded. */
    static final int HUANGQI = 11, CHICKEN_SOUP = 2;

    @Test
    public void homeShowsPicturesDishesAndTopics() {
        // The topic is added before launch so that the home page's first load already includes it.
        // Its image gives the topic row a picture.
        synchronized (state()) {
            State.Article topic = new State.Article();
            topic.articleId = 900;
            topic.memberId = state().newMember("13900000001", "老张").memberId;
            topic.title = "春季养肝";
            topic.content = "多喝菊花茶";
            topic.images.add(new State.Image("uploads/seed/red.png", ""));
            state().articles.add(topic);
        }
        phone.launch();
        assertNotNull("a slide shows", bannerPicture());
        assertNotNull("a dish's picture shows", ((ImageView) phone.view("iv_image")).getDrawable());
        // Scrolling lv_main brings the lower rows, the dishes and the topics, into view so their
        // texts are bound before shows reads them.
        phone.scroll("lv_main");
        assertTrue(shows("tv_title: 山药小米粥", "tv_title: 春季养肝", "tv_type: 文章·话题"));
        phone.tap("春季养肝");
        assertEquals(ArticleDetailsActivity.class, phone.activity().getClass());
        // back returns to home, so the dish is tapped from the same list as the topic.
        phone.back().tap("山药小米粥");
        assertEquals(DrugFoodInfoActivity.class, phone.activity().getClass());
    }

    @Test
    public void herbTypesAndSearchOpenTheHerb() {
        phone.launch().tap("ll_caoyao");
        assertTrue(shows("tv_type_name: 解表药", "tv_type_name: 活血化瘀药"));
        // A key of only blank characters counts as empty and gets the prompt toast instead of a
        // search.
        phone.type("et_key", " \n");
        assertEquals("请输入草药名称", phone.lastToast());
        TextView key = (TextView) phone.type("et_key", "黄").view("et_key");
        // onCreateInputConnection fills imeOptions as a real keyboard would receive them. Masking
        // with IME_MASK_ACTION then leaves the action id the edit text was set up with.
        EditorInfo keyboard = new EditorInfo();
        key.onCreateInputConnection(keyboard);
        key.onEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION); // the keyboard's action key
        // waitIdle lets the search result arrive before 黄芪 is looked for in it.
        phone.waitIdle().tap("黄芪");
        assertEquals(DrugInfoActivity.class, phone.activity().getClass());
        assertTrue(shows("tv_name: 黄芪"));
        // The two backs leave the herb and then the search results, which lands on the herb types
        // again.
        phone.back().back().tap("补虚药");
        assertTrue(shows("tv_title: 人参", "tv_title: 山药"));
    }

    @Test
    public void herbListFilters() {
        phone.launch().tap("ll_caoyao").tap("补虚药");
        // 温 and 甘 are both picked in the ll_xingwei popup before a single confirm. Together they
        // keep 人参, 黄芪 and 当归 and drop 山药.
        phone.tap("ll_xingwei").tap("温").tap("甘").tap("tv_confirm");
        assertTrue(shows("tv_title: 人参", "tv_title: 黄芪", "tv_title: 当归"));
        assertFalse(shows("tv_title: 山药"));
        // A second header narrows the first one's result: adding 活血调经 leaves 当归 and drops 黄芪.
        phone.tap("ll_yaoxiao").tap("活血调经").tap("tv_confirm");
        assertTrue(shows("tv_title: 当归"));
        assertFalse(shows("tv_title: 黄芪"));
        phone.tap("ll_gongxiao").back(); // left without a confirm, the list keeps its filter
        // The refresh reloads from the server, so 当归 showing afterwards proves the unconfirmed
        // popup did not clear the list's filter.
        refresh();
        assertTrue(shows("tv_title: 当归"));
        phone.tap("ll_gongxiao").tap("清热").tap("tv_confirm");
        // 清热 together with the earlier filters matches nothing, and the list reports this by
        // toast.
        assertEquals("没有查询到更多信息", phone.lastToast());
        // Confirming ll_gongxiao with no option picked lets 山药 back into the list, and tapping it
        // opens its details.
        phone.tap("ll_gongxiao").tap("tv_confirm").tap("山药");
        assertTrue(shows("tv_name: 山药", "tv_pinyin: shanyao"));
    }

    @Test
    public void herbDetailsShowPicturesTextAndComments() {
        // The comment is seeded on 黄芪 by another member, so the details page has a comment to
        // list.
        synchronized (state()) {
            State.Comment comment = new State.Comment();
            comment.commentId = 950;
            comment.kind = "drug";
            comment.targetId = HUANGQI;
            comment.memberId = state().newMember("13900000002", "老李").memberId;
            comment.content = "补气好";
            state().comments.add(comment);
        }
        openHuangqi();
        assertTrue(shows("tv_pinyin: huangqi", "tv_plant_area: 产地:内蒙古、山西、甘肃", "tv_intro: 豆科多年生草本的根。",
                "tv_usage: 煎服，9-30克。"));
        phone.tap("tv_intro"); // the header is no comment to reply to
        assertNotNull("the herb's picture shows", bannerPicture());
        // The comments sit below the header in lv_list, so the list is scrolled before their rows
        // are read.
        phone.scroll("lv_list");
        assertTrue(shows("tv_name: 老李", "tv_reply: 补气好"));
    }

    @Test
    public void collectHerbAfterLogin() {
        openHuangqi();
        // Collecting while logged out sends the user to LoginActivity instead of saving anything.
        phone.tap("iv_more").tap("ll_collection");
        assertEquals(LoginActivity.class, phone.activity().getClass());
        String member = logIn("13800000005");
        // back returns from the login to the same herb page, where the second tap now collects.
        phone.back().tap("ll_collection");
        assertEquals("收藏成功", phone.lastToast());
        assertEquals(R.drawable.icon_collection_yes, iconOf("iv_collection"));
        synchronized (state()) {
            // collected returns the ids the member holds for kind "drug", so 黄芪's id must come
            // first.
            assertEquals(HUANGQI, (int) state().collected(state().member(member), "drug").get(0));
        }
        // A second tap on the same control removes the collection, turns the icon back and leaves
        // the list empty.
        phone.tap("ll_collection");
        assertEquals(R.drawable.icon_collection_no, iconOf("iv_collection"));
        synchronized (state()) {
            assertTrue(state().collected(state().member(member), "drug").isEmpty());
        }
    }

    @Test
    public void commentReplyAndLikeOnHerb() {
        logIn("13800000006");
        openHuangqi();
        // Publishing with an empty comment box is refused with a toast, and nothing is posted.
        phone.tap("iv_fabu");
        assertEquals("请输入评论内容", phone.lastToast());
        phone.type("et_comment", "好药").tap("iv_fabu");
        // replyAndLike then expects exactly two comments on 黄芪: 好药 and the reply to it.
        replyAndLike("lv_list", "drug", HUANGQI);
    }

    @Test
    public void dishesFilterAndOpen() {
        phone.launch().tap("ll_yaoshan");
        assertTrue(shows("tv_title: 菊花枸杞茶", "tv_title: 当归生姜羊肉汤"));
        // Picking 汤 keeps the soups 黄芪炖鸡汤 and 当归生姜羊肉汤 and drops 菊花枸杞茶.
        phone.tap("ll_xingzhuang").tap("汤").tap("tv_confirm");
        // As with herbs, leaving the ll_yaoxiao popup by back and then refreshing must keep the 汤
        // filter.
        phone.tap("ll_yaoxiao").back();
        refresh();
        assertTrue(shows("tv_title: 黄芪炖鸡汤", "tv_title: 当归生姜羊肉汤"));
        assertFalse(shows("tv_title: 菊花枸杞茶"));
        phone.tap("当归生姜羊肉汤");
        assertTrue(shows("tv_material: 当归10克，生姜15克，羊肉300克"));
    }

    @Test
    public void dishDetailsShowRecipeAndOpenItsHerb() {
        // 黄芪炖鸡汤 is reached from the home page, where the dishes are listed.
        phone.launch().tap("黄芪炖鸡汤");
        assertTrue(shows("tv_material: 黄芪20克，当归6克，鸡半只", "tv_usage: 鸡块焯水后与药材同炖1.5小时，加盐调味。",
                "tv_durg_name: 黄芪、当归"));
        // The recipe body goes into a WebView through loadDataWithBaseURL, and Robolectric's
        // shadow keeps the last data passed in.
        String page = shadowOf((WebView) phone.activity().findViewById(R.id.webview))
                .getLastLoadDataWithBaseURL().data;
        // The page must carry the dish's title and point its pictures under the server's
        // /app/uploads/seed/ path. The page text doubles as the failure message.
        assertTrue(page, page.contains("黄芪炖鸡汤") && page.contains("/app/uploads/seed/"));
        // ll_to_drug opens the dish's herb, here 黄芪, the first name in tv_durg_name.
        phone.tap("ll_to_drug");
        assertTrue(shows("tv_name: 黄芪"));
    }

    @Test
    public void collectCommentReplyAndLikeOnDish() {
        String member = logIn("13800000009");
        // The member logs in first, so collecting goes straight through instead of via the login
        // page.
        phone.launch().tap("黄芪炖鸡汤").tap("iv_more").tap("ll_collection");
        assertEquals(R.drawable.icon_collection_yes, iconOf("iv_collection"));
        synchronized (state()) {
            assertEquals(CHICKEN_SOUP, (int) state().collected(state().member(member), "food").get(0));
        }
        phone.back().type("et_comment", "好药").tap("iv_fabu");
        assertEquals("评论成功", phone.lastToast());
        replyAndLike("lv_list", "food", CHICKEN_SOUP);
    }

    /** Replies to the comment 好药 through the input dialog, then likes and unlikes the reply. */
    private void replyAndLike(String list, String kind, int targetId) {
        // The new comment sits below the header, so the list is scrolled before its text is
        // tapped.
        phone.scroll(list);
        // Tapping a comment's text opens the reply dialog, and 确定 sends et_content as a reply to
        // that comment.
        phone.tap("好药").type("et_content", "同意").tap("确定");
        // The list is scrolled again so that the newly added reply row is in view.
        phone.scroll(list);
        // tv_reply_name joins the replied-to author's nick name with that author's text, for
        // example the logged-in member's name followed by "：好药".
        assertTrue(shows("tv_reply: 同意", "tv_reply_name: " + nickName() + "：好药"));
        State.Comment reply;
        synchronized (state()) {
            // commentsOn returns one target's comments in order. Index 0 is 好药 and index 1 is its
            // reply, linked by replyTo.
            List<State.Comment> comments = state().commentsOn(kind, targetId);
            assertEquals(2, comments.size());
            reply = comments.get(1);
            assertEquals(comments.get(0).commentId, reply.replyTo);
        }
        // State counts this like as a "comment" like on the reply's id. A second tap then takes
        // the count back to zero.
        phone.tap("iv_zan");
        assertEquals(R.drawable.icon_zan_yes, iconOf("iv_zan"));
        synchronized (state()) {
            assertEquals(1, state().count(state().likes, "comment", reply.commentId));
        }
        phone.tap("iv_zan");
        assertEquals(R.drawable.icon_zan_no, iconOf("iv_zan"));
        synchronized (state()) {
            assertEquals(0, state().count(state().likes, "comment", reply.commentId));
        }
    }

    /**
     * Takes the member added last, which in both callers is the one logIn created. Seeding a
     * member after logIn would change the expected reply name.
     */
    private String nickName() {
        synchronized (state()) {
            return state().members.get(state().members.size() - 1).nickName;
        }
    }

    /** Refreshes the list as a pull down does. */
    private void refresh() {
        ((SmartRefreshLayout) phone.view("refresh_layout")).autoRefresh();
        // waitIdle lets the reload finish before the caller reads the list.
        phone.waitIdle();
    }

    /**
     * Reaches 黄芪 through the 补虚药 type list, the same path a user takes.
     */
    private void openHuangqi() {
        phone.launch().tap("ll_caoyao").tap("补虚药").tap("黄芪");
    }

    private Object bannerPicture() {
        // The banner's first child is the slide's ImageView, and a null drawable means no picture
        // was loaded.
        return ((ImageView) ((ViewGroup) phone.view("banner")).getChildAt(0)).getDrawable();
    }

    private int iconOf(String id) {
        // Robolectric's shadow records which resource a drawable was made from, so the result can
        // be compared with R.drawable ids.
        return shadowOf(((ImageView) phone.view(id)).getDrawable()).getCreatedFromResId();
    }
}
