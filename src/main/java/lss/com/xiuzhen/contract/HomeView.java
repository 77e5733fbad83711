/*
 * Adds one base-view call that takes the home data.
 */
package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.HomeBean;

public interface HomeView extends IBaseView {

    void showHome(HomeBean.DataBean bean);

}
