/*
 * Loads the top-user ranking and spreads it across the TopUserView: the first three entries fill
 * dedicated slots and any further entries go to a list. Loading is shown on start and dismissed on
 * finish, while a non-200 code or a null list shows a message instead.
 */
package lss.com.xiuzhen.presenter;

import java.util.List;

import app.calmevex.ranking.TopUserApi;
import app.calmevex.ranking.TopUserApiImpl;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.TopUserBean;
import lss.com.xiuzhen.contract.TopUserView;

public class TopUserPresenter extends BasePresenter<TopUserView> {
    TopUserView view;
    TopUserApi model;

    public TopUserPresenter(TopUserView view) {
        this.view = view;
        this.model = new TopUserApiImpl();
    }

    public void loadTopUsers() {
        model.fetchTopUsers(new BaseListener() {
            @Override
            public void onSuccess(Object o) {
                handleTopUsers((TopUserBean) o);
            }

            @Override
            public void onStart() {
                view.showTopUserLoading();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }

            @Override
            public void onFail(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * The list is changed in place. When it has more than three entries, the first three are
     * removed and the rest are shown, so with five users entries 0 to 2 go to the three slots and
     * the remaining two go to showTopUsers. With three or fewer entries, showTopUsers is not
     * called.
     */
    void handleTopUsers(TopUserBean response) {
        if (response.getCode() == 200) {
            List<TopUserBean.DataBean.ListBean> users = response.getData().getList();
            if (users != null) {
                view.hideTopUserLoading();
                if (users.size() > 0 && users.get(0) != null) {
                    view.showTopUser(users.get(0));
                }
                if (users.size() > 1 && users.get(1) != null) {
                    view.showSecondTopUser(users.get(1));
                }
                if (users.size() > 2 && users.get(2) != null) {
                    view.showThirdTopUser(users.get(2));
                }
                if (users.size() > 3) {
                    users.remove(0);
                    users.remove(0);
                    users.remove(0);
                    view.showTopUsers(users);
                }
            } else {
                view.showMessage("暂时无法获取达人榜，请稍后刷新重试~");
            }
        } else {
            view.showMessage(response.getMessage());
        }
    }
}
