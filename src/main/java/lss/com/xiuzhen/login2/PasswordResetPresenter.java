package lss.com.xiuzhen.login2;

import lss.com.xiuzhen.api.login.LoginApi;
import lss.com.xiuzhen.api.login.LoginApiImpl;
import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.contract.RefreshView;

public class PasswordResetPresenter extends BasePresenter<RefreshView> {

    RefreshView resetView;
    LoginApi userModel;

    public PasswordResetPresenter(RefreshView view) {
        this.resetView = view;
        this.userModel = new LoginApiImpl();
    }

    /**
     * No local checks on phone or password; empty values go to the server as they are.
     */
    public void resetPassword(String tel, String password) {
        userModel.resetPassword(tel, password, new BaseListener<BaseBean>() {
            @Override
            public void onStart() {
                resetView.showLoading();
            }

            @Override
            public void onSuccess(BaseBean data) {
                handleResetResult(data);
            }

            @Override
            public void onFail(String message) {
                resetView.showMessage(message);
            }

            @Override
            public void onFinish() {
                resetView.dismissLoading();
            }

            private void handleResetResult(BaseBean data) {
                // On code 200 onPasswordReset runs before the success message is shown; other codes
                // show the server message only.
                if (data.getCode() == 200) {
                    resetView.onPasswordReset();
                    resetView.showMessage("重置密码成功");
                } else {
                    resetView.showMessage(data.getMessage());
                }
            }
        });
    }
}
