package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.DrugInfoBean;

/**
 * View for drug info; it flips the collected icon or reloads after a comment.
 */
public interface DrugInfoView extends IBaseView {

    void toggleCollected();

    void showDrugInfo(DrugInfoBean.DataBean bean);

    void reloadDrugInfo();

}
