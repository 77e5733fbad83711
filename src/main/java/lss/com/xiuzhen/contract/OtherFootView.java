/*
 * Adds one base-view call that takes the data of an OtherFootAndPICBean.
 */
package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.OtherFootAndPICBean;

public interface OtherFootView extends IBaseView {

    void showOtherFoot(OtherFootAndPICBean.DataBean bean);

}
