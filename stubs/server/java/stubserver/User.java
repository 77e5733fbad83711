/*
 * Stand-in for the app's server (not part of the app): api.php/User/*, a member's profile,
 * messages, collections, topics, pictures and footprints, and the Detail share pages.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

class User extends Controller {

    User(State state) {
        super(state);
    }

    @Override
    Object handle(String action, StubServer.Req r, State.Member m) {
        int page = r.i("page");
        List<Object> list = new ArrayList<>();
        if (action.equals("uploadInfo")) {
            State.Picture picture = state.picture(r.s("pictureId"));
            if (picture == null || picture.status == 0) return fail("图片不存在");
            Map<String, Object> info = pictureItem(picture);
            info.put("comment", comments("picture", picture.pictureId, m));
            return ok("", info);
        }
        if (!action.matches("userInfo|member(Foot|Upload|Operate)|checkUpload|messageList|commentList|collect\\w+|myArticle|changeInfo")) {
            return null;
        }
        if (m == null) return notLoggedIn(r);
        switch (action) {
            case "userInfo":
                return ok("", map("memberId", str(m.memberId), "nickName", m.nickName, "sex", m.sex, "sign", m.sign,
                        "area", m.area, "image_head", m.image_head, "tel", m.tel, "qq", m.qq, "weixin", m.weixin,
                        "points", String.valueOf(m.points)));
            case "memberFoot":
            case "memberUpload":
                Map<String, Object> head = map("memberId", str(m.memberId), "nickName", m.nickName,
                        "points", String.valueOf(m.points), "image_head", m.image_head,
                        "foot_count", String.valueOf(foots(m).size()), "picture_upload", String.valueOf(pictures(m).size()));
                if (action.equals("memberUpload")) {
                    for (State.Picture p : pictures(m)) list.add(pictureItem(p));
                } else {
                    for (State.Foot f : foots(m)) list.add(footItem(f));
                }
                if (page <= 1 && list.isEmpty()) {
                    // the header is wanted even when there is nothing to list yet
                    head.put("list", list);
                    return ok("", head);
                }
                return page(list, page, head);
            case "checkUpload":
                for (State.Picture p : pictures(m)) list.add(pictureItem(p));
                return list.isEmpty() ? fail(400, "还没有识别过的图片", list) : ok("", list);
            case "messageList":
            case "commentList":
                for (State.Message msg : state.messages) {
                    if (msg.memberId == m.memberId && msg.type == (action.equals("messageList") ? 1 : 2)) {
                        list.add(0, action.equals("messageList") ? map("messageId", str(msg.messageId),
                                "title", msg.title, "content", msg.content, "create_time", msg.create_time)
                                : commentMessage(msg));
                    }
                }
                return page(list, page, map());
            case "collectPaper":
                for (int id : state.collected(m, "paper")) list.add(paperItem(state.paper(str(id))));
                return page(list, page, map());
            case "collectDrugFood":
                for (int id : state.collected(m, "food")) list.add(foodItem(state.food(str(id))));
                return page(list, page, map());
            case "collectDrug":
                for (int id : state.collected(m, "drug")) list.add(drugItem(state.drug(str(id))));
                return page(list, page, map());
            case "collectArticle":
                for (int id : state.collected(m, "article")) list.add(articleItem(state.article(str(id)), m));
                return page(list, page, map());
            case "myArticle":
                for (State.Article a : state.articles) if (a.memberId == m.memberId) list.add(0, articleItem(a, m));
                return page(list, page, map());
            case "memberOperate":
                return operate(m, r);
            case "changeInfo":
                if (!r.s("sex").isEmpty() && !r.s("sex").matches("[12]")) return fail("性别不正确");
                if (!r.s("nickName").isEmpty()) m.nickName = r.s("nickName");
                if (!r.s("sex").isEmpty()) m.sex = r.s("sex");
                if (!r.s("sign").isEmpty()) m.sign = r.s("sign");
                if (!r.s("area").isEmpty()) m.area = r.s("area");
                if (!r.files.isEmpty()) m.image_head = state.store("head", m.memberId, r.files.get(0));
                return ok("信息修改成功", null);
            default:
                return null;
        }
    }

    private Map<String, Object> operate(State.Member m, StubServer.Req r) {
        switch (r.i("type")) {
            case 1:
                if (r.s("title").isEmpty()) return fail("请输入足迹标题");
                State.Foot foot = new State.Foot();
                for (String id : r.s("pictureIds").split(",")) {
                    State.Picture p = state.picture(id.trim());
                    if (p == null || p.memberId != m.memberId || p.status == 0) return fail("图片不存在");
                    foot.pictureIds.add(p.pictureId);
                }
                foot.footId = state.nextId();
                foot.memberId = m.memberId;
                foot.title = r.s("title");
                foot.create_time = State.now();
                state.foots.add(foot);
                return ok("添加足迹成功", null);
            case 2:
                boolean removed = state.foots.removeIf(f -> f.memberId == m.memberId && str(f.footId).equals(r.s("footId")));
                return removed ? ok("删除成功", null) : fail("足迹不存在");
            case 4:
                if (r.s("content").isEmpty()) return fail("请输入反馈内容");
                if (!Login.isPhone(r.s("call"))) return fail("请输入正确的手机号");
                State.Feedback feedback = new State.Feedback();
                feedback.memberId = m.memberId;
                feedback.content = r.s("content");
                feedback.call = r.s("call");
                for (State.Upload file : r.files) feedback.images.add(state.store("feedback", m.memberId, file));
                state.feedbacks.add(feedback);
                return ok("感谢您的反馈，我们会尽快处理", null);
            case 5:
                if (!Login.isPhone(r.s("tel"))) return fail("手机号格式不正确");
                State.Member owner = state.memberByTel(r.s("tel"));
                if (owner != null && owner != m) return fail("该手机号已绑定其他账号");
                m.tel = r.s("tel");
                return ok("手机号绑定成功", null);
            case 6:
                if (r.s("weixin").isEmpty()) return fail("请输入微信号");
                m.weixin = r.s("weixin");
                return ok("微信号绑定成功", null);
            case 7:
                if (r.s("qq").isEmpty()) return fail("请输入QQ号");
                m.qq = r.s("qq");
                return ok("QQ号绑定成功", null);
            case 8:
            case 9:
                return likeComment("picture", r, m, r.i("type") == 8);
            case 10:
                State.Picture p = state.picture(r.s("pictureId"));
                if (p == null || p.status == 0) return fail("图片不存在");
                return addComment("picture", p.pictureId, p.memberId, "图片", r, m);
            default:
                return fail("未知操作");
        }
    }

    /** The member's saved pictures (identified or asked about), newest first. */
    private List<State.Picture> pictures(State.Member m) {
        List<State.Picture> list = new ArrayList<>();
        for (State.Picture p : state.pictures) if (p.memberId == m.memberId && p.status > 0) list.add(0, p);
        return list;
    }

    private List<State.Foot> foots(State.Member m) {
        List<State.Foot> list = new ArrayList<>();
        for (State.Foot f : state.foots) if (f.memberId == m.memberId) list.add(0, f);
        return list;
    }

    /** A footprint row, shown by its first picture. */
    private Map<String, Object> footItem(State.Foot f) {
        State.Picture p = state.picture(str(f.pictureIds.get(0)));
        return map("footId", str(f.footId), "memberId", str(f.memberId), "title", f.title, "create_time", f.create_time,
                "pictureId", str(p.pictureId), "image_path", p.image_path, "drug_name", p.drug_name);
    }

    private Map<String, Object> commentMessage(State.Message msg) {
        State.Comment c = null;
        for (State.Comment k : state.comments) if (k.commentId == msg.commentId) c = k;
        Map<String, Object> item = map("messageId", str(msg.messageId), "title", msg.title, "create_time", msg.create_time);
        if (c == null) {
            // the comment's target may be gone; the message stays
            item.put("content", msg.content);
            return item;
        }
        State.Member from = state.member(str(c.memberId));
        item.put("commentId", str(c.commentId));
        item.put("memberId", str(c.memberId));
        item.put("nickName", from.nickName);
        item.put("image_head", from.image_head);
        item.put("content", c.content);
        item.put("contents", msg.content);
        item.put("type", c.kind);
        item.put(c.kind + "Id", str(c.targetId));
        if (c.kind.equals("picture")) item.put("image_path", state.picture(str(c.targetId)).image_path);
        if (c.kind.equals("article")) item.put("image_path", state.article(str(c.targetId)).images.get(0).image_path);
        return item;
    }

    /** The share pages: Detail/xia (where to get the app) and Detail/share/footId/<id> (a footprint). */
    String detail(String action, StubServer.Req r) {
        if (!action.equals("share")) return "<html><body><h3>App 下载</h3><p>下载 App，识别身边的草药。</p></body></html>";
        State.Foot foot = null;
        for (State.Foot f : state.foots) if (str(f.footId).equals(r.s("footId"))) foot = f;
        if (foot == null) return "<html><body><p>足迹不存在</p></body></html>";
        StringBuilder html = new StringBuilder("<html><body><h3>").append(foot.title).append("</h3><p>")
                .append(foot.create_time).append("</p>");
        for (int id : foot.pictureIds) {
            State.Picture p = state.picture(str(id));
            html.append("<p><img src=\"/app/").append(p.image_path).append("\"><br>").append(p.drug_name).append("</p>");
        }
        return html.append("</body></html>").toString();
    }
}
