/*
 * Adds to the base view one call that receives the list entries of collected drugs.
 */
package lss.com.xiuzhen.contract;

import java.util.List;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.CollectionDrugBean;

public interface CollectedDrugView extends IBaseView {

    void showCollectedDrugs(List<CollectionDrugBean.DataBean.ListBean> beans);

}
