package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.DrugInfoBean;

/**
 * View for drug info, with loading shown before and hidden after the data.
 */
public interface DrugInfoView extends IBaseView {

    void showDrugInfoLoading();

    void showDrugInfo(DrugInfoBean.DataBean bean);

    void hideDrugInfoLoading();

}
