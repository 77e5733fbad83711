/*
 * Presenter for the herb list screen. loadDrugList passes caller-built query parameters to
 * DrugQueryService.drugList, and loadSearchCheck fetches the hot search entries from the same
 * service. Two handleResult overloads, picked by the cast in each listener, turn the replies into
 * view calls. The list handler also decides whether the view may load another page.
 */
package lss.com.xiuzhen.presenter.drug;

import java.util.List;
import java.util.Map;

import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.DrugListBean;
import lss.com.xiuzhen.bean.SearchCheckBean;
import lss.com.xiuzhen.contract.DrugListView;
import lss.com.xiuzhen.drug.DrugQueryService;
import lss.com.xiuzhen.drug.DrugQueryServiceImpl;

public class DrugListPresenter extends BasePresenter<DrugListView> {
    private DrugListView drugListView;
    private DrugQueryService drugRepository;

    public DrugListPresenter(DrugListView view) {
        drugListView = view;
        drugRepository = new DrugQueryServiceImpl();
    }

    /**
     * 加载药物列表
     *
     * @param params
     */
    public void loadDrugList(Map params) {
        // params goes to the service as given; this method adds no keys.
        drugRepository.drugList(params, new BaseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object obj) {
                handleResult((DrugListBean) obj);
            }

            @Override
            public void onFail(String msg) {
                drugListView.showMessage(msg);
            }

            @Override
            public void onFinish() {
                drugListView.dismissLoading();
            }
        });
    }

    /**
     * 热门检索
     */
    public void loadSearchCheck() {
        // Every callback except onSuccess is empty, so a failed hot-search request shows nothing
        // and touches no loading state.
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
        // Code 200 shows the hot search entries; any other code shows the server message.
        if (bean.getCode() == 200) {
            drugListView.showSearchResult(bean.getData());
        } else {
            drugListView.showMessage(bean.getMessage());
        }
    }

    /**
     * 处理请求结果
     *
     * @param bean
     */
    void handleResult(DrugListBean bean) {
        if (bean.getCode() == 200) {
            // A page counts as full at 15 items: 15 or more keeps load-more on, while 14 items, an
            // empty list or a null list turn it off. The list goes to showDrugs even when it is
            // null.
            List<DrugListBean.DataBean.ListBean> list = bean.getData().getList();
            drugListView.showDrugs(list);
            if (list == null || list.size() < 15) {
                drugListView.setEnableLoadMore(false);
            } else {
                drugListView.setEnableLoadMore(true);
            }
        } else {
            drugListView.showMessage(bean.getMessage());
            // A refused request also switches load-more off, so the view stops asking for further
            // pages.
            drugListView.setEnableLoadMore(false);
        }
    }
}
