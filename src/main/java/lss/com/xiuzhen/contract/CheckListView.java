/*
 * Adds to the base view one call that takes a list of check list entries.
 */
package lss.com.xiuzhen.contract;

import java.util.List;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.CheckListBean;

public interface CheckListView extends IBaseView {

    void showCheckList(List<CheckListBean.DataBean.ListBean> beans);

}
