package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.DrugFoodInfoBean;

/**
 * View for drug and food info, with loading shown before and hidden after the data.
 */
public interface DrugFoodInfoView extends IBaseView {

    void showDrugFoodInfoLoading();

    void showDrugFoodInfo(DrugFoodInfoBean.DataBean bean);

    void hideDrugFoodInfoLoading();

}
