/*
 * Adds one base-view call that receives the login result data.
 */
package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.LoginBean;

public interface LoginView extends IBaseView {

    void showLogin(LoginBean.DataBean bean);

}
