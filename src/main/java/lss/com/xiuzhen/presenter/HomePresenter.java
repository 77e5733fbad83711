/*
 * Fetches the home data through HomeApiImpl and hands it to the view: loadHome starts the request,
 * a successful result is cast to HomeBean and its data passed to showHome, and a failure message
 * goes to showMessage.
 */
package lss.com.xiuzhen.presenter;

import lss.com.xiuzhen.api.home.HomeApi;
import lss.com.xiuzhen.api.home.HomeApiImpl;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.HomeBean;
import lss.com.xiuzhen.contract.HomeView;

public class HomePresenter extends BasePresenter<HomeView> {

    HomeView view;
    HomeApi model;

    public HomePresenter(HomeView view) {
        this.view = view;
        this.model = new HomeApiImpl();
    }

    public void loadHome() {
        model.getHome(new BaseListener() {
            @Override
            public void onSuccess(Object o) {
                handleHome((HomeBean) o);
            }

            // Start and finish are left empty, so no loading indicator is shown for this request.
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFail(String msg) {
                view.showMessage(msg);
            }
        });
    }

    private void handleHome(HomeBean bean) {
        view.showHome(bean.getData());
    }
}
