package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.DrugFoodInfoBean;

/**
 * View for drug and food info; it flips the collected icon or reloads after a comment.
 */
public interface DrugFoodInfoView extends IBaseView {

    void toggleCollected();

    void showDrugFoodInfo(DrugFoodInfoBean.DataBean bean);

    void reloadDrugFoodInfo();

}
