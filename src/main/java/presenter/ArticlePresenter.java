/*
 * Presenter that loads one page of a member's collected articles through UserApi and passes them
 * to the ArticleListView, using the page size to decide whether more pages can be loaded.
 */
package presenter;

import java.util.HashMap;
import java.util.List;

import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.ArticleBean;
import lss.com.xiuzhen.contract.ArticleListView;
import app.calmevex.user.UserApi;
import app.calmevex.user.UserApiImpl;

public class ArticlePresenter extends BasePresenter<ArticleListView> {
    ArticleListView articleView;
    UserApi repository;

    public ArticlePresenter(ArticleListView view) {
        articleView = view;
        repository = new UserApiImpl();
    }

    public void loadArticles(String memberId, int page){
        // Typed map of memberId and page, handed to listCollectedArticles.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("page", page);
        repository.listCollectedArticles(map, new BaseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object obj) {
                handleArticles((ArticleBean) obj);
            }

            @Override
            public void onFail(String msg) {
                articleView.showMessage(msg);
            }

            @Override
            public void onFinish() {
                // onFinish hides the indicator after both success and failure.
                articleView.dismissLoading();
            }
        });
    }

    void handleArticles(ArticleBean bean){
        // A refused request carries its message and no data.
        if (bean.getCode() != 200) {
            articleView.showMessage(bean.getMessage());
            return;
        }
        List<ArticleBean.DataBean.ListBean> list = bean.getData().getList();
        // A null or empty page shows a fixed no-more-data message and returns before the list or
        // the load-more state is touched.
        if (list == null || list.size() == 0){
            articleView.showMessage("暂无更多数据~");
            return;
        }
        // Only a page of exactly 15 items enables load-more: 15 leaves it on, 9 turns it off. The
        // flag is set before the list is shown.
        articleView.setEnableLoadMore(list.size() == 15);
        articleView.showArticles(list);
    }
}
