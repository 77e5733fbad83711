/*
 * Drives the 我的 pages as a logged-in member: profile, footprints, pictures, messages, feedback,
 * ranking and crash reports. Setup goes straight to the stub server through the inherited
 * savePictures, addFoot, member and call helpers. The asserts then read back state() as the server
 * left it. GraphicsMode NATIVE lets the address picker render its texts, which editProfile counts.
 */
package lss.com.xiuzhen.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import device.Phone;
import lss.com.xiuzhen.ui.activity.MoreActivity;
import lss.com.xiuzhen.ui.activity.uploadInfo.UploadInfoActivity;
import stubserver.State;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The member jobs (J25-J35, J38), from the launcher's 我的 tab, against the stub server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberJobsTest extends MemberTestBase {

    @Test
    public void myPageShowsPointsAndPagedPicturesAndFootprints() throws IOException {
        String me = logIn("13900000001");
        // Sixteen pictures are saved, and the first two, joined by commas, become the footprint
        // 春游.
        addFoot(me, String.join(",", savePictures(me, 16).subList(0, 2)), "春游");
        phone.launch().tap("rb_my");
        // With 16 saved pictures, the page shows 32 points and a picture count of 16.
        assertTrue(shows("tv_points: 积分:32分", "tv_shicao: 16", "tv_foot_count: 1", "tv_title: 春游"));
        ListView pictures = (ListView) phone.tap("rb_shicao").view("lv_list"); // the tab loads its first page
        // The first page holds 15 of the 16 pictures, and no 更多 link shows.
        assertEquals(15, pictures.getCount());
        assertFalse(shows("tv_more: 更多"));
        // Selecting row 14, the last of page one, makes the list ask for page 2 and its one
        // picture.
        pictures.setSelection(14);
        phone.waitIdle();
        assertEquals(16, pictures.getCount());
        // a saved profile reloads the list from its first page (the list, still at its end, then loads page 2)
        phone.tap("riv_head").tap("保存");
        assertEquals(16, pictures.getCount());
    }

    @Test
    public void editProfile() {
        String me = logIn("13900000001");
        // Each text row opens an edit page whose tv_confirm writes the value back into the profile
        // form.
        phone.launch().tap("rb_my").tap("riv_head").tap("rl_nickname").type("et_content", "草木").tap("tv_confirm");
        phone.tap("rl_sex").tap("男").tap("rl_sign").type("et_content", "识百草").tap("tv_confirm");
        // the picker shows the province by name, then its city (its texts show under native graphics)
        assertEquals(2, Collections.frequency(phone.tap("rl_address").texts(), "numberpicker_input: 北京市"));
        // 确定 accepts the picker's default place, stored as 北京市北京市东城区, and 保存 sends the whole form.
        phone.tap("确定").tap("rl_head").tap("保存");
        assertEquals("信息修改成功", phone.lastToast());
        State.Member m = state().member(me);
        // The sex 男 is stored as 1.
        assertEquals("草木 1 识百草 北京市北京市东城区", m.nickName + " " + m.sex + " " + m.sign + " " + m.area);
        // The saved head image path must name a file the server received.
        assertTrue(state().files.containsKey(m.image_head));
        phone.tap("riv_head");
        assertTrue(shows("tv_nickname: 草木", "tv_sex: 男", "tv_area: 北京市北京市东城区", "tv_sign: 识百草"));
    }

    @Test
    public void createFootprintFromPictures() throws IOException {
        savePictures(logIn("13900000001"), 3);
        phone.launch().tap("rb_my").tap("tv_add_foot").tap("tv_creat_foot");
        // Creating a footprint with no picture chosen is refused.
        assertEquals("请选择图片", phone.lastToast());
        // Pictures are tapped by drug name, the third and then the second, and the footprint keeps
        // that tap order.
        phone.tap(state().pictures.get(2).drug_name).tap(state().pictures.get(1).drug_name).tap("tv_creat_foot").tap("tv_confirm");
        assertEquals("内容不能为空", phone.lastToast());
        phone.type("et_content", "春游").tap("tv_confirm");
        assertEquals("添加足迹成功", phone.lastToast());
        assertTrue(shows("tv_title: 春游", "tv_foot_count: 1"));
        assertEquals(Arrays.asList(state().pictures.get(2).pictureId, state().pictures.get(1).pictureId), state().foots.get(0).pictureIds);
    }

    @Test
    public void deleteOrShareFootprintAndShareTheApp() throws IOException {
        String me = logIn("13900000001");
        List<String> pictures = savePictures(me, 2);
        addFoot(me, pictures.get(0), "春游");
        addFoot(me, pictures.get(1), "秋行");
        // foots.get(1) is 秋行, the newer footprint. The list shows it first, so tv_more acts on it.
        String footId = String.valueOf(state().foots.get(1).footId);
        phone.launch().tap("rb_my").tap("tv_more").tap("tv_share").back();
        // outside() logs what left the app, and this share carries the footprint's link on the
        // server.
        assertTrue(phone.outside().get(0).contains("/app/api.php/Detail/share/footId/" + footId));
        phone.tap("tv_more").tap("tv_del");
        assertEquals("刪除成功", phone.lastToast());
        assertEquals(1, state().foots.size());
        assertTrue(shows("tv_title: 春游", "tv_foot_count: 1"));
        assertFalse(shows("tv_title: 秋行"));
        phone.tap("iv_share");
        // iv_share shares the app itself, with a link ending in the download path.
        assertTrue(phone.outside().get(1).endsWith("/app/api.php/Detail/xia"));
    }

    @Test
    public void pictureDetailsCommentReplyAndLike() throws IOException {
        String me = logIn("13900000001");
        String pictureId = savePictures(me, 1).get(0);
        String other = member("13900000002", "李四");
        // The other member's type 10 operation leaves the comment 像是菊花 on the picture.
        call("User/memberOperate", "memberId", other, "type", "10", "pictureId", pictureId, "content", "像是菊花");
        phone.launch().tap("rb_my").tap("rb_shicao").tap("rb_home").tap("rb_my").tap("tv_title");
        assertTrue(phone.activity() instanceof UploadInfoActivity);
        assertTrue(shows("tv_nickname: 会员0001", "tv_area: 杭州"));
        phone.type("et_comment", "确实是").tap("iv_fabu").tap("像是菊花").type("et_content", "谢谢").tap("确定");
        assertTrue(phone.texts().toString(), phone.texts().contains("tv_reply_name: 李四：像是菊花"));
        List<State.Comment> comments = state().comments;
        // There are three comments: 像是菊花, the owner's 确实是, and the reply 谢谢, which points back at
        // the first.
        assertEquals(3, comments.size());
        assertEquals(comments.get(0).commentId, comments.get(2).replyTo);
        // The reply sends the replied-to member a message that names the replier.
        assertEquals("会员0001回复了你：谢谢", state().messages.get(state().messages.size() - 1).content);
        phone.tap("iv_zan");
        assertEquals(1, state().likes.size());
        phone.tap("iv_zan");
        assertTrue(state().likes.isEmpty());
    }

    @Test
    public void messagesShowSystemAndCommentMessages() throws IOException {
        String me = logIn("13900000001");
        String pictureId = savePictures(me, 1).get(0);
        // call returns the parsed response, and the new article's id is read from its data map.
        Map<?, ?> article = (Map<?, ?>) call("Article/addArticle", "memberId", me, "title", "春日", "article_type", "1", "content", "花开").get("data");
        String other = member("13900000002", "李四");
        call("User/memberOperate", "memberId", other, "type", "10", "pictureId", pictureId, "content", "像是菊花");
        call("Article/articleOperate", "memberId", other, "type", "5", "articleId",
                String.valueOf(((Number) article.get("articleId")).intValue()), "content", "好文");
        // An expert answer on the picture shows as a 新鉴定 system message. The comments on the
        // picture and on the article fill the comment tab.
        call("Index/addCheck", "memberId", other, "pictureId", pictureId, "type", "1", "result", "是菊花");
        phone.launch().tap("rb_my").tap("iv_msg");
        assertTrue(shows("tv_title: 新鉴定", "tv_content: 李四鉴定了你的图片：是菊花"));
        phone.tap("rb_comment");
        assertTrue(shows("tv_name: 李四", "tv_content: 好文", "tv_content: 像是菊花"));
    }

    @Test
    public void feedbackWithTwoPictures() {
        // The image picker is given the plant picture and red.png, so one tv_add attaches the two
        // pictures the feedback stores.
        Phone.images(Phone.PLANT, "stubs/server/data/uploads/seed/red.png");
        String me = logIn("13900000001");
        phone.launch().tap("rb_my").tap("iv_more").tap("tv_feedback").tap("保存");
        assertEquals("请输入反馈意见", phone.lastToast());
        // The contact must be a valid phone number, so 12345 is refused.
        phone.type("et_content", "识别很准").type("et_phone", "12345").tap("保存");
        assertEquals("请输入正确的联系方式", phone.lastToast());
        phone.type("et_phone", "13900000009").tap("tv_add").tap("保存");
        assertEquals("感谢您的反馈，我们会尽快处理", phone.lastToast());
        // A sent feedback closes its page and leaves MoreActivity on top.
        assertTrue(phone.activity() instanceof MoreActivity);
        State.Feedback feedback = state().feedbacks.get(0);
        assertEquals(me + " 识别很准 13900000009 2", feedback.memberId + " " + feedback.content + " " + feedback.call + " " + feedback.images.size());
    }

    @Test
    public void rankingOpensAnExpertsFootprintsAndPictures() throws IOException {
        String pictureId = savePictures(logIn("13900000001"), 1).get(0);
        String[] names = {"甲", "乙", "丙", "丁"};
        for (int i = 0; i < names.length; i++) {
            String expert = member("1390000001" + i, names[i]);
            // Expert i adds 4 - i checks: 甲 4, 乙 3, 丙 2 and 丁 1. This ranks 甲, 乙 and 丙 in the top
            // three slots and leaves 丁 alone in the list below.
            for (int k = i; k < names.length; k++) {
                call("Index/addCheck", "memberId", expert, "pictureId", pictureId, "type", "1", "result", "菊花");
            }
            if (i == 3) {
                // Only 丁 gets two pictures and a footprint, which its page shows after the tap.
                addFoot(expert, String.join(",", savePictures(expert, 2)), "山行");
            }
        }
        phone.launch().tap("rb_my").tap("iv_more").tap("tv_top_user");
        assertEquals("[甲, 乙, 丙]", Arrays.asList(name("ll_first"), name("ll_second"), name("ll_third")).toString());
        assertEquals(1, ((ListView) phone.view("lv_list")).getCount());
        phone.tap("丁");
        assertTrue(shows("tv_points: 积分:9分", "tv_shicao: 识草 2", "tv_foot_count: 足迹 1", "tv_title: 山行"));
        phone.tap("tv_shicao");
        // The owner's picture is index 0 in State and 丁's two are indexes 1 and 2, so the drug
        // name of index 2 must show in 丁's list.
        assertEquals(2, ((ListView) phone.view("lv_list")).getCount());
        assertTrue(shows("tv_title: " + state().pictures.get(2).drug_name));
    }

    private String name(String place) {
        // Reads the tv_name inside one of the three top slots.
        return ((android.widget.TextView) phone.view(place).findViewById(lss.com.xiuzhen.R.id.tv_name)).getText().toString();
    }

    @Test
    public void crashIsReportedToTheServer() throws InterruptedException {
        phone.launch();
        // An exception thrown on a fresh thread is uncaught, so the default uncaught-exception
        // handler gets it. join and waitIdle let the report reach the server before the check.
        Thread crash = new Thread(() -> {
            throw new IllegalStateException("识草崩溃");
        });
        crash.start();
        crash.join();
        phone.waitIdle();
        synchronized (state()) {
            // The report carries a fixed title as text and the exception's message inside desp.
            assertTrue(state().reports.stream().anyMatch(r -> "手机程序崩溃".equals(r.text) && r.desp.contains("识草崩溃")));
        }
    }
}
