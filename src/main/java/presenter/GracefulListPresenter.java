/*
 * Presenter that loads one page of a member's collected papers through UserApi, shows the returned
 * data in the GracefulView and switches load-more on or off from the page size.
 */
package presenter;

import java.util.HashMap;

import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.GracefulListBean;
import lss.com.xiuzhen.contract.GracefulView;
import app.calmevex.user.UserApi;
import app.calmevex.user.UserApiImpl;

public class GracefulListPresenter extends BasePresenter<GracefulView> {
    private GracefulView gracefulView;
    private UserApi repository;

    public GracefulListPresenter(GracefulView view) {
        gracefulView = view;
        repository = new UserApiImpl();
    }

    public void loadGracefulList(String memberId, int page){
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("page", page);
        // This call takes the listener first and the params map last, the reverse order of the
        // other UserApi list calls.
        repository.listCollectedPapers(new BaseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object obj) {
                handleResult((GracefulListBean) obj);
            }

            @Override
            public void onFail(String msg) {
                gracefulView.showMessage(msg);
            }

            @Override
            public void onFinish() {
                gracefulView.dismissLoading();
            }
        }, params);
    }

    private void handleResult(GracefulListBean bean){
        if (bean.getCode() == 200){
            // The whole data bean goes to the view, not just its list.
            gracefulView.showGraceful(bean.getData());
            // Fewer than 15 items or a null list turns load-more off; 15 or more keeps it on.
            if (bean.getData().getList() == null || bean.getData().getList().size() < 15){
                gracefulView.setEnableLoadMore(false);
            } else {
                gracefulView.setEnableLoadMore(true);
            }
        } else {
            gracefulView.showMessage(bean.getMessage());
            // A refused request also turns load-more off.
            gracefulView.setEnableLoadMore(false);
        }
    }
}
