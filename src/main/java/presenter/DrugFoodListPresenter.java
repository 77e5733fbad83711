/*
 * Presenter that loads one page of a member's collected herbs and foods through UserApi and shows
 * them in the DrugFoodListView, turning load-more on only when a full page arrives.
 */
package presenter;

import java.util.HashMap;
import java.util.List;

import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.DrugFoodListBean;
import lss.com.xiuzhen.contract.DrugFoodListView;
import app.calmevex.user.UserApi;
import app.calmevex.user.UserApiImpl;

public class DrugFoodListPresenter extends BasePresenter<DrugFoodListView> {
    DrugFoodListView drugFoodListView;
    UserApi repository;

    public DrugFoodListPresenter(DrugFoodListView view) {
        drugFoodListView = view;
        repository = new UserApiImpl();
    }

    public void loadDrugFoods(String memberId, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("page", page);
        repository.listCollectedDrugFood(map, new BaseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object obj) {
                // The reply is cast to DrugFoodListBean and handled below.
                handleResult((DrugFoodListBean) obj);
            }

            @Override
            public void onFail(String msg) {
                drugFoodListView.showMessage(msg);
            }

            @Override
            public void onFinish() {
                drugFoodListView.dismissLoading();
            }
        });
    }

    void handleResult(DrugFoodListBean bean) {
        if (bean.getCode() == 200){
            List<DrugFoodListBean.DataBean.ListBean> list = bean.getData().getList();
            // An empty page shows a fixed no-more-data message and leaves the list and the
            // load-more state as they were.
            if (list.size() == 0){
                drugFoodListView.showMessage("暂无更多数据~");
            } else {
                drugFoodListView.showDrugFoods(list);
                // Exactly 15 items keeps load-more on; for example, a last page of 4 items turns
                // it off.
                drugFoodListView.setEnableLoadMore(list.size() == 15);
            }
        } else {
            // A non-200 code shows only the server message.
            drugFoodListView.showMessage(bean.getMessage());
        }
    }
}
