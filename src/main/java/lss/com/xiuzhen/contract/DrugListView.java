/*
 * Adds a search-result call and a drug-list call to the base view, and declares its
 * setEnableLoadMore again.
 */
package lss.com.xiuzhen.contract;

import java.util.List;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.DrugListBean;
import lss.com.xiuzhen.bean.SearchCheckBean;

public interface DrugListView extends IBaseView {

    void showSearchResult(SearchCheckBean.DataBean bean);

    void showDrugs(List<DrugListBean.DataBean.ListBean> beans);

    @Override
    void setEnableLoadMore(boolean enable);

}
