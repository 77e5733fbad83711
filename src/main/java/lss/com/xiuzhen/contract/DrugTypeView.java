/*
 * Adds one base-view call that takes a list of drug type data.
 */
package lss.com.xiuzhen.contract;

import java.util.List;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.DrugTypeBean;

public interface DrugTypeView extends IBaseView {

    void showDrugTypes(List<DrugTypeBean.DataBean> beans);

}
