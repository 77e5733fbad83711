/*
 * Stand-in for the app's server (not part of the app): what the controllers share, the login
 * check and the comments, collects and likes that herbs, dishes, topics and pictures all have.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

abstract class Controller {

    /** points a member earns for an expert answer, a saved picture, a topic */
    static final int CHECK_POINTS = 5, PICTURE_POINTS = 2, ARTICLE_POINTS = 2;

    final State state;

    Controller(State state) {
        this.state = state;
    }

    /** The reply to api.php/<Controller>/action, null for an unknown action; m is who memberId names. */
    abstract Object handle(String action, StubServer.Req r, State.Member m);

    /** The failure for a call whose memberId names nobody. */
    static Map<String, Object> notLoggedIn(StubServer.Req r) {
        return fail(loginMessage(r));
    }

    static String loginMessage(StubServer.Req r) {
        return r.s("memberId").isEmpty() ? "请先登录" : "用户不存在";
    }

    static String str(int id) {
        return id > 0 ? String.valueOf(id) : "";
    }

    Map<String, Object> collect(State.Member m, String kind, int id, boolean on) {
        if (!state.mark(state.collects, m, kind, id, on)) return fail(on ? "已经收藏过了" : "还没有收藏");
        return ok(on ? "收藏成功" : "取消收藏成功", null);
    }

    Map<String, Object> likeComment(String kind, StubServer.Req r, State.Member m, boolean on) {
        State.Comment c = state.comment(kind, r.s("commentId"));
        if (c == null) return fail("评论不存在");
        if (!state.mark(state.likes, m, "comment", c.commentId, on)) return fail(on ? "已经点过赞了" : "还没有点赞");
        return ok(on ? "点赞成功" : "取消点赞", null);
    }

    /**
     * A comment by m on the target, or a reply when commentId names a comment on it. The target's
     * owner (ownerId, 0 for none) and the replied member get a comment message.
     */
    Map<String, Object> addComment(String kind, int targetId, int ownerId, String what, StubServer.Req r, State.Member m) {
        if (r.s("content").isEmpty()) return fail("请输入评论内容");
        State.Comment parent = null;
        if (!r.s("commentId").isEmpty()) {
            parent = state.comment(kind, r.s("commentId"));
            if (parent == null || parent.targetId != targetId) return fail("回复的评论不存在");
        }
        State.Comment c = new State.Comment();
        c.commentId = state.nextId();
        c.kind = kind;
        c.targetId = targetId;
        c.memberId = m.memberId;
        c.content = r.s("content");
        c.create_time = State.now();
        if (parent != null) {
            c.replyTo = parent.commentId;
            c.replyMemberId = parent.memberId;
            c.replyNickName = r.s("nickNames").isEmpty() ? state.member(str(parent.memberId)).nickName : r.s("nickNames");
        }
        state.comments.add(c);
        if (ownerId > 0 && ownerId != m.memberId) {
            state.message(ownerId, 2, c.commentId, "新评论", m.nickName + "评论了你的" + what + "：" + c.content);
        }
        if (parent != null && parent.memberId != m.memberId && parent.memberId != ownerId) {
            state.message(parent.memberId, 2, c.commentId, "新回复", m.nickName + "回复了你：" + c.content);
        }
        return ok(parent == null ? "评论成功" : "回复成功", null);
    }

    /** The comments on a target, newest first, as the comment adapters read them. */
    List<Object> comments(String kind, int targetId, State.Member viewer) {
        List<Object> list = new ArrayList<>();
        for (State.Comment c : state.commentsOn(kind, targetId)) {
            State.Member author = state.member(str(c.memberId));
            State.Comment parent = state.comment(kind, str(c.replyTo));
            list.add(map("commentId", str(c.commentId), "memberId", str(c.memberId),
                    "nickName", author.nickName, "nickNames", author.nickName, "image_head", author.image_head,
                    "content", c.content, "create_time", c.create_time,
                    "commentIds", c.replyTo, "memberIds", str(c.replyMemberId),
                    "contents", parent == null ? "" : c.replyNickName + "：" + parent.content,
                    "is_good", state.marked(state.likes, viewer, "comment", c.commentId) ? 1 : 0,
                    "goods", String.valueOf(state.count(state.likes, "comment", c.commentId))));
        }
        Collections.reverse(list);
        return list;
    }

    static String first(List<String> images) {
        return images.isEmpty() ? "" : images.get(0);
    }

    static Map<String, Object> drugItem(State.Drug d) {
        return map("drugId", str(d.drugId), "typeId", str(d.typeId), "drug_name", d.drug_name, "pinyin", d.pinyin,
                "image_path", first(d.images), "effect", d.effect);
    }

    static Map<String, Object> foodItem(State.Food f) {
        return map("foodId", str(f.foodId), "title", f.title, "content", f.content,
                "image_path", f.images.isEmpty() ? "" : f.images.get(0).image_path,
                "drug_name", f.drug_name, "drug_effect", f.drug_effect);
    }

    static Map<String, Object> paperItem(State.Paper p) {
        return map("paperId", str(p.paperId), "title", p.title, "content", p.content, "image_path", p.image_path,
                "create_time", p.create_time);
    }

    Map<String, Object> articleItem(State.Article a, State.Member viewer) {
        State.Member author = state.member(str(a.memberId));
        return map("articleId", str(a.articleId), "memberId", str(a.memberId), "article_type", a.article_type,
                "title", a.title, "content", a.content, "image_path", a.images.get(0).image_path,
                "nickName", author.nickName, "image_head", author.image_head, "create_time", a.create_time,
                "goods", String.valueOf(state.count(state.likes, "article", a.articleId)),
                "comments", String.valueOf(state.commentsOn("article", a.articleId).size()),
                "is_good", state.marked(state.likes, viewer, "article", a.articleId) ? 1 : 0);
    }

    Map<String, Object> pictureItem(State.Picture p) {
        State.Member owner = state.member(str(p.memberId));
        int checks = 0;
        for (State.Check c : state.checks) if (c.pictureId == p.pictureId) checks++;
        return map("pictureId", str(p.pictureId), "memberId", str(p.memberId), "nickName", owner.nickName,
                "image_head", owner.image_head, "image_path", p.image_path, "status", p.status,
                "drugId", str(p.drugId), "drug_name", p.drug_name, "area", p.area, "create_time", p.create_time,
                "check_count", String.valueOf(checks));
    }

    /** Picks the list values out of a filter sent as "a","b" (or a,b). */
    static List<String> filter(String value) {
        List<String> values = new ArrayList<>();
        for (String v : value.split(",")) {
            v = v.replace("\"", "").trim();
            if (!v.isEmpty()) values.add(v);
        }
        return values;
    }

    /** True when nothing is asked for or the item has one of the asked values. */
    static boolean matches(List<String> asked, List<String> has) {
        return asked.isEmpty() || !Collections.disjoint(asked, has);
    }
}
