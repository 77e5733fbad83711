/*
 * Handles password login for a LoginView. login checks that account and password are present,
 * sends them through a LoginApiImpl made in the constructor and, on a 200 code, hands the DataBean
 * to showLogin. saveLoginInfo is a separate step that login itself never calls.
 */
package lss.com.xiuzhen.login2;

import android.content.Context;
import android.text.TextUtils;

import lss.com.xiuzhen.api.login.LoginApi;
import lss.com.xiuzhen.api.login.LoginApiImpl;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.LoginBean;
import lss.com.xiuzhen.contract.LoginView;
import lss.com.xiuzhen.utils.PrefUtils;

public class LoginPresenter extends BasePresenter<LoginView> {

    private LoginView loginView;
    private LoginApi loginModel;

    public LoginPresenter(LoginView view) {
        this.loginView = view;
        loginModel = new LoginApiImpl();
    }

    public void login(String account, String password) {
        // The account is checked first, so with both fields empty only the username prompt shows
        // and nothing is sent.
        if (TextUtils.isEmpty(account)) {
            loginView.showMessage("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            loginView.showMessage("请输入密码");
            return;
        }

        loginModel.passwordLogin(account, password, new BaseListener<LoginBean>() {
            @Override
            public void onStart() {
                loginView.showLoading();
            }

            @Override
            public void onSuccess(LoginBean data) {
                handleLoginResult(data);
            }

            @Override
            public void onFail(String message) {
                loginView.showMessage(message);
            }

            @Override
            public void onFinish() {
                loginView.dismissLoading();
            }

            private void handleLoginResult(LoginBean data) {
                if (data.getCode() == 200) {
                    loginView.showLogin(data.getData());
                } else {
                    loginView.showMessage(data.getMessage());
                }
            }
        });
    }

    public void saveLoginInfo(Context context, LoginBean.DataBean data) {
        // The keys memberId and tel match those written by SmsLoginPresenter, so either login path
        // leaves the same stored values.
        PrefUtils.put(context, "memberId", data.getMemberId());
        PrefUtils.put(context, "tel", data.getTel());
    }


}
