/*
 * Adds two base-view calls: one for search-check data and one for a list of drug and food entries.
 */
package lss.com.xiuzhen.contract;

import java.util.List;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.DrugFoodListBean;
import lss.com.xiuzhen.bean.SearchCheckBean;

public interface SearchCheckView extends IBaseView {

    void showSearchCheck(SearchCheckBean.DataBean bean);

    void showSearchDrugFoods(List<DrugFoodListBean.DataBean.ListBean> beans);

}
