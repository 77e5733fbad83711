package lss.com.xiuzhen.login2;

import lss.com.xiuzhen.api.login.RegisterApi;
import lss.com.xiuzhen.api.login.RegisterApiImpl;
import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.contract.DialogView;

public class ChangeAccountPresenter extends BasePresenter<DialogView> {

    DialogView accountView;
    RegisterApi accountModel;

    public ChangeAccountPresenter(DialogView accountView) {
        this.accountView = accountView;
        accountModel = new RegisterApiImpl();
    }

    /**
     * Despite the name, this calls the register API with the given admin and password.
     */
    public void updateAccount(final String admin, final String password) {
        accountModel.register(admin, password, new BaseListener<BaseBean>() {
            @Override
            public void onStart() {
                accountView.showLoading();
            }

            @Override
            public void onSuccess(BaseBean data) {
                handleUpdateResult(data);
            }

            @Override
            public void onFail(String message) {
                accountView.showMessage(message);
            }

            @Override
            public void onFinish() {
                accountView.dismissLoading();
            }

            private void handleUpdateResult(BaseBean data) {
                // Only code 200 opens the dialog; any other code shows the server message instead.
                if (data.getCode() == 200) {
                    accountView.showDialog();
                } else {
                    accountView.showMessage(data.getMessage());
                }
            }
        });
    }
}
