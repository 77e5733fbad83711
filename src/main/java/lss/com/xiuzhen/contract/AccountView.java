package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.LoginBean;

/**
 * View for account actions, separating the result data from the code-sent and plain messages.
 */
public interface AccountView extends IBaseView {

    void showAccountResult(LoginBean.DataBean bean);

    void onCodeSent(String message);

    void showAccountMessage(String message);

}
