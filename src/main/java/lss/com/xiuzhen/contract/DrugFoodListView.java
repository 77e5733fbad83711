/*
 * Adds one base-view call that takes a list of drug and food entries.
 */
package lss.com.xiuzhen.contract;

import java.util.List;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.DrugFoodListBean;

public interface DrugFoodListView extends IBaseView {

    void showDrugFoods(List<DrugFoodListBean.DataBean.ListBean> beans);

}
