/*
 * Publishes an article as a chain of uploads. The first body item is sent with the title through
 * addArticle, and each remaining item is then sent, one request at a time, through
 * addArticleContent under the returned article id. The caller's list is consumed as the chain
 * goes, with its head removed after each successful upload, and the next request starts only from
 * the previous success callback. The view is told the article is published when the last item
 * succeeds.
 */
package lss.com.xiuzhen.presenter.article;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lss.com.xiuzhen.article.ArticleService;
import lss.com.xiuzhen.article.ArticleServiceImpl;
import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.AddArticleBean;
import lss.com.xiuzhen.bean.AddArticleBodyBean;
import lss.com.xiuzhen.contract.EmptyView;

public class PublishArticlePresenter extends BasePresenter<EmptyView> {

    EmptyView view;
    ArticleService model;

    public PublishArticlePresenter(EmptyView view) {
        this.view = view;
        model = new ArticleServiceImpl();
    }

    public void publishArticle(String memberId, String topic, int type, List<AddArticleBodyBean> list) {

        // Checks run in order: a non-empty list, a non-empty title, then a path on the first item;
        // only the first item's path is checked here.
        if (list != null && list.size() > 0) {
            AddArticleBodyBean param = list.get(0);
            if (TextUtils.isEmpty(topic)) {
                view.showMessage("请输入标题");
            } else if (TextUtils.isEmpty(param.getPath())) {
                view.showMessage("请选择图片");
            } else {
                Map<Object, Object> map = new HashMap<>();
                map.put("memberId", memberId);
                map.put("title", topic);
                // The selected type is shifted by one, so type 0 is sent as article_type 1.
                map.put("article_type", type + 1);
                map.put("content", param.getContent());
                // Loading is shown in onStart and stays up through the chain of uploads; it is
                // dismissed on completion, on a non-200 code or when a request fails.
                model.addArticle(map, new File(param.getPath()), new BaseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        handleAddArticle((AddArticleBean) o, list);
                    }

                    @Override
                    public void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFail(String msg) {
                        view.dismissLoading();
                        view.showMessage(msg);
                    }
                });
            }
        } else {
            view.showMessage("传入参数为空");
        }
    }

    private void handleAddArticle(AddArticleBean response, List<AddArticleBodyBean> list) {
        if (response.getCode() == 200) {
            // With one item the article is complete; with more, the first item is removed and the
            // next upload uses the article id from this response. For three items, addArticle
            // sends item 0, then items 1 and 2 follow through publishImageBodies.
            if (list.size() == 1) {
                view.onArticlePublished();
                view.dismissLoading();
                view.showMessage("话题发布成功");
            } else if (list.size() > 1) {
                list.remove(0);
                publishImageBodies(response.getData().getArticleId(), list);
            }
        } else {
            view.dismissLoading();
            view.showMessage(response.getMessage());
        }
    }

    private void publishImageBodies(int articleId, List<AddArticleBodyBean> imageList) {
        // An empty list calls onArticlePublished but does not dismiss loading or show a message.
        if (imageList == null || imageList.size() == 0) {
            view.onArticlePublished();
        } else {
            AddArticleBodyBean param = imageList.get(0);
            Map<Object, Object> map = new HashMap<>();
            map.put("articleId", articleId);
            map.put("content", param.getContent());
            // onStart calls showLoading again for each upload, and onFinish is empty, so the
            // indicator stays up between requests.
            model.addArticleContent(map, new File(param.getPath()), new BaseListener() {
                @Override
                public void onSuccess(Object o) {
                    handleBaseBean((BaseBean) o, articleId, imageList);
                }

                @Override
                public void onStart() {
                    view.showLoading();
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onFail(String msg) {
                    view.dismissLoading();
                    view.showMessage(msg);
                }
            });
        }
    }

    private void handleBaseBean(BaseBean response, int articleId, List<AddArticleBodyBean> list) {
        if (response.getCode() == 200) {
            // The item just uploaded is still at the head, so a size of 1 means it was the last;
            // otherwise it is removed and the next upload starts.
            if (list.size() == 1) {
                view.onArticlePublished();
                view.showMessage("话题发布成功");
                view.dismissLoading();
            } else {
                list.remove(0);
                publishImageBodies(articleId, list);
            }
        } else {
            view.dismissLoading();
            view.showMessage(response.getMessage());
        }
    }
}
