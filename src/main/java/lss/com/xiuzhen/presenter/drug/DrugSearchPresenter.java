/*
 * Presenter for the search screen, combining two sources. DrugFoodApi supplies the herbs and foods
 * that match a query, and DrugQueryService supplies the hot search entries. Both replies go to
 * overloaded handleResult methods, chosen by the cast in each listener, which forward the data to
 * the SearchCheckView.
 */
package lss.com.xiuzhen.presenter.drug;

import java.util.HashMap;
import java.util.Map;

import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.DrugFoodListBean;
import lss.com.xiuzhen.bean.SearchCheckBean;
import lss.com.xiuzhen.contract.SearchCheckView;
import lss.com.xiuzhen.drug.DrugQueryService;
import lss.com.xiuzhen.drug.DrugQueryServiceImpl;
import lss.com.xiuzhen.api.drug.DrugFoodApi;
import lss.com.xiuzhen.api.drug.DrugFoodApiImpl;

public class DrugSearchPresenter extends BasePresenter<SearchCheckView> {
    SearchCheckView drugSearchView;
    DrugFoodApi drugFoodRepository;
    DrugQueryService drugRepository;

    public DrugSearchPresenter(SearchCheckView view) {
        drugSearchView = view;
        drugFoodRepository = new DrugFoodApiImpl();
        drugRepository = new DrugQueryServiceImpl();
    }

    public void loadDrugFoodList(Map params) {
        // A null query becomes an empty map, so getFoodList always receives a map.
        if (params == null)
            params = new HashMap();
        // Only onFail and onFinish touch the view here; onStart does nothing.
        drugFoodRepository.getFoodList(params, new BaseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object obj) {
                handleResult((DrugFoodListBean) obj);
            }

            @Override
            public void onFail(String msg) {
                drugSearchView.showMessage(msg);
            }

            @Override
            public void onFinish() {
                drugSearchView.dismissLoading();
            }
        });
    }

    public void loadSearchCheck() {
        // All callbacks but onSuccess are empty, so a transport failure is silent.
        drugRepository.searchCheck(new BaseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object obj) {
                handleResult((SearchCheckBean) obj);
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    void handleResult(SearchCheckBean bean) {
        // A non-200 hot-search reply is dropped without a message, unlike the food list reply
        // below.
        if (bean.getCode() == 200) {
            drugSearchView.showSearchCheck(bean.getData());
        }
    }

    void handleResult(DrugFoodListBean bean) {
        if (bean.getCode() == 200) {
            // Only the inner list is passed on; no load-more state is set from its size.
            drugSearchView.showSearchDrugFoods(bean.getData().getList());
        } else {
            drugSearchView.showMessage(bean.getMessage());
        }
    }

}
