/*
 * Adds to the base view one call that takes a list of system message entries.
 */
package lss.com.xiuzhen.contract;

import java.util.List;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.SystemMessageBean;

public interface SystemMessageView extends IBaseView {

    void showSystemMessages(List<SystemMessageBean.DataBean.ListBean> beans);

}
