/*
 * Stand-in for the app's server (not part of the app): api.php/Article/*, the members' topics
 * with their pictures, comments, likes and collects.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

class Article extends Controller {

    Article(State state) {
        super(state);
    }

    @Override
    Object handle(String action, StubServer.Req r, State.Member m) {
        State.Article article = state.article(r.s("articleId"));
        List<Object> list = new ArrayList<>();
        switch (action) {
            case "articleList":
                for (State.Article a : state.articles) {
                    if (r.s("article_type").isEmpty() || r.i("article_type") == a.article_type) list.add(0, articleItem(a, m));
                }
                Map<String, Object> style = map();
                for (int i = 0; i < state.seed.article_types.size(); i++) style.put("huati" + (i + 1), state.seed.article_types.get(i));
                return page(list, r.i("page"), map("style", style));
            case "articleInfo":
                if (article == null) return fail("话题不存在");
                for (State.Image i : article.images) list.add(map("image_path", i.image_path, "content", i.content));
                Map<String, Object> info = articleItem(article, m);
                info.putAll(map("images", list, "comment", comments("article", article.articleId, m),
                        "collect", state.marked(state.collects, m, "article", article.articleId) ? 1 : 0));
                return ok("", info);
            case "articleOperate":
                if (m == null) return notLoggedIn(r);
                int type = r.i("type");
                if (type == 3 || type == 4) return likeComment("article", r, m, type == 3);
                if (article == null) return fail("话题不存在");
                switch (type) {
                    case 1:
                    case 2:
                        return collect(m, "article", article.articleId, type == 1);
                    case 5:
                        return addComment("article", article.articleId, article.memberId, "话题《" + article.title + "》", r, m);
                    case 8:
                    case 9:
                        if (!state.mark(state.likes, m, "article", article.articleId, type == 8)) {
                            return fail(type == 8 ? "已经点过赞了" : "还没有点赞");
                        }
                        return ok(type == 8 ? "点赞成功" : "取消点赞", null);
                    default:
                        return fail("未知操作");
                }
            case "addArticle":
                if (m == null) return notLoggedIn(r);
                if (r.s("title").isEmpty()) return fail("请输入话题标题");
                if (r.i("article_type") < 1 || r.i("article_type") > state.seed.article_types.size()) return fail("请选择话题分类");
                if (r.files.isEmpty()) return fail("请选择图片");
                article = new State.Article();
                article.articleId = state.nextId();
                article.memberId = m.memberId;
                article.article_type = r.i("article_type");
                article.title = r.s("title");
                article.content = r.s("content");
                article.create_time = State.now();
                article.images.add(new State.Image(state.store("article", article.articleId, r.files.get(0)), r.s("content")));
                state.articles.add(article);
                m.points += ARTICLE_POINTS;
                return ok("话题发布成功", map("articleId", article.articleId));
            case "addArticleContent":
                if (article == null) return fail("话题不存在");
                if (r.files.isEmpty()) return fail("请选择图片");
                article.images.add(new State.Image(state.store("article", article.articleId, r.files.get(0)), r.s("content")));
                return ok("话题发布成功", null);
            default:
                return null;
        }
    }
}
