/*
 * Presenter that loads the herb categories from DrugQueryService and hands them to the
 * DrugTypeView, showing a loading indicator when the request starts and dismissing it when it
 * finishes.
 */
package lss.com.xiuzhen.presenter.drug;

import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.DrugTypeBean;
import lss.com.xiuzhen.contract.DrugTypeView;
import lss.com.xiuzhen.drug.DrugQueryService;
import lss.com.xiuzhen.drug.DrugQueryServiceImpl;

public class DrugTypePresenter extends BasePresenter<DrugTypeView> {
    DrugTypeView drugTypeView;
    DrugQueryService drugRepository;

    public DrugTypePresenter(DrugTypeView view) {
        drugTypeView = view;
        drugRepository = new DrugQueryServiceImpl();
    }

    public void loadDrugTypes() {
        drugRepository.drugType(new BaseListener() {
            @Override
            public void onStart() {
                drugTypeView.showLoading();
            }

            @Override
            public void onSuccess(Object obj) {
                handleResult((DrugTypeBean) obj);
            }

            @Override
            public void onFail(String msg) {
                // A transport failure shows the listener's message; onFinish still runs and hides
                // the indicator.
                drugTypeView.showMessage(msg);
            }

            @Override
            public void onFinish() {
                drugTypeView.dismissLoading();
            }
        });
    }

    void handleResult(DrugTypeBean bean) {
        // Code 200 shows the categories; any other code shows the server's message instead.
        if (bean.getCode() == 200) {
            drugTypeView.showDrugTypes(bean.getData());
        } else {
            drugTypeView.showMessage(bean.getMessage());
        }
    }
}
