/*
 * Loads article lists and article details and sends interactions such as likes, collects and
 * comments through ArticleServiceImpl. Each constructor sets only one of the two views:
 * loadArticles and handleArticleList report to interactionView, loadArticleDetails reports to
 * detailView, and sendInteraction picks the view from the interaction type. postComment,
 * likeArticle and cancelLike each build a request map and hand it to sendInteraction, whose
 * success handler reads the type back from that same map to decide how to refresh.
 */
package lss.com.xiuzhen.presenter.article;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import lss.com.xiuzhen.article.ArticleService;
import lss.com.xiuzhen.article.ArticleServiceImpl;
import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.ArticleBean;
import lss.com.xiuzhen.bean.ArticleDetailsBean;
import lss.com.xiuzhen.contract.ArticleDetailsView;
import lss.com.xiuzhen.contract.ArticleView;

public class ArticlePresenter extends BasePresenter<ArticleDetailsView> {

    /**
     * Only the view matching the constructor used is set; the other stays null.
     */
    ArticleDetailsView detailView;
    ArticleView interactionView;
    ArticleService model;

    public ArticlePresenter(ArticleDetailsView view) {
        this.detailView = view;
        model = new ArticleServiceImpl();
    }

    public ArticlePresenter(ArticleView view) {
        this.interactionView = view;
        model = new ArticleServiceImpl();
    }

    public void loadArticles(Integer articleType, String memberId, int page) {
        Map<Object, Object> map = new HashMap<>();
        // A null type leaves article_type out of the request entirely.
        if (articleType != null) {
            map.put("article_type", articleType);
        }
        map.put("memberId", memberId);
        map.put("page", page);
        model.articleList(map, new BaseListener() {
            @Override
            public void onSuccess(Object o) {
                handleArticleList((ArticleBean) o);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                interactionView.dismissLoading();
            }

            @Override
            public void onFail(String msg) {
                interactionView.showMessage(msg);
            }
        });
    }

    private void handleArticleList(ArticleBean bean) {
        interactionView.showArticle(bean.getData());
        if (bean.getData().getList() != null) {
            // Load-more is enabled only when exactly 15 items arrive: 15 enables it, while 12 or
            // any other count disables it. A null list leaves the setting unchanged.
            interactionView.setEnableLoadMore(bean.getData().getList().size() == 15);
        }
    }

    public void loadArticleDetails(String memberId, String articleId) {
        Map<Object, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("articleId", articleId);
        model.articleInfo(map, new BaseListener() {
            @Override
            public void onSuccess(Object o) {
                handleArticleDetails((ArticleDetailsBean.DataBean) o);
            }

            @Override
            public void onStart() {
                detailView.showLoading();
            }

            @Override
            public void onFinish() {
                detailView.dismissLoading();
            }

            @Override
            public void onFail(String msg) {
                detailView.showMessage(msg);
            }
        });
    }

    private void handleArticleDetails(ArticleDetailsBean.DataBean bean) {
        detailView.showArticleDetails(bean);
    }

    /**
     * The map must carry an Integer under type, because the success handler reads it back to
     * choose the refresh. The loading and failure callbacks skip detailView when it is null.
     */
    public void sendInteraction(Map map) {
        model.articleOperate(map, new BaseListener() {
            @Override
            public void onStart() {
                if (detailView != null) {
                    detailView.showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (detailView != null) {
                    detailView.dismissLoading();
                }
            }

            @Override
            public void onFail(String msg) {
                if (detailView != null) {
                    detailView.showMessage(msg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                Gson gson = new Gson();
                // Unlike the other callbacks, this one reparses the success payload from its
                // string form with Gson into a BaseBean before the code is checked.
                BaseBean bean = gson.fromJson(o.toString(), BaseBean.class);
                if (bean.getCode() == 200) {
                    Integer type = (Integer) map.get("type");

                    // Types 1 and 2 toggle the collected state, 5 reloads details after a comment,
                    // 3 and 4 reload details after a like change, and 8 and 9 reload the article
                    // list through interactionView; any other type does nothing on success.
                    if (type == 1 || type == 2) {
                        detailView.toggleCollected();
                    } else if (type == 5) {
                        detailView.reloadArticleDetails();
                        detailView.showMessage("评论成功");
                    } else if (type == 3 || type == 4) {
                        //3=点赞, 4=取消点赞
                        detailView.reloadArticleDetails();
                        detailView.showMessage(type == 3 ? "点赞成功" : "取消点赞");
                    } else if (type == 8 || type == 9) {
                        //8=点赞, 9=取消点赞
                        interactionView.reloadArticles();
                        interactionView.showMessage(type == 8 ? "点赞成功" : "取消点赞");
                    }
                } else {
                    if (detailView != null) {
                        detailView.showMessage(bean.getMessage());
                    }
                }
            }
        });
    }

    public void likeArticle(String memberId, int type, String articleId) {
        Map<Object, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("type", type);
        map.put("articleId", articleId);
        sendInteraction(map);
    }

    public void postComment(String memberId, String articleId, String content, String commentId, String memberIds, String nickNames) {
        // Empty content stops here with a prompt, and no request is sent.
        if (TextUtils.isEmpty(content)) {
            detailView.showMessage("请输入评论内容");
        } else {
            Map<Object, Object> map = new HashMap<>();
            map.put("memberId", memberId);
            map.put("type", 5);
            map.put("articleId", articleId);
            map.put("content", content);
            // commentId, memberIds and nickNames are optional and added only when non-empty, so a
            // comment without them sends only memberId, type, articleId and content.
            if (!TextUtils.isEmpty(commentId))
                map.put("commentId", commentId);
            if (!TextUtils.isEmpty(memberIds))
                map.put("memberIds", memberIds);
            if (!TextUtils.isEmpty(nickNames))
                map.put("nickNames", nickNames);
            sendInteraction(map);
        }
    }

    public void cancelLike(String memberId, int type, String commentId) {
        Map<Object, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("type", type);
        // The caller's type is sent unchanged, with a commentId instead of an articleId.
        map.put("commentId", commentId);
        sendInteraction(map);
    }
}
