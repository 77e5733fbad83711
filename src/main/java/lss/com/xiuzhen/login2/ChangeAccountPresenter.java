/*
 * Registers a phone number and password for a DialogView through a RegisterApiImpl created in the
 * constructor. The listener pairs showLoading in onStart with dismissLoading in onFinish and shows
 * request failures as messages. It reports success only through onRegistered.
 */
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
     * Registers the phone number with the password.
     */
    public void register(final String tel, final String password) {
        // tel and password go to the API as given, with no local checks for empty or malformed
        // values.
        accountModel.register(tel, password, new BaseListener<BaseBean>() {
            @Override
            public void onStart() {
                accountView.showLoading();
            }

            @Override
            public void onSuccess(BaseBean data) {
                // Reaching onSuccess only means the request completed; the code inside the
                // BaseBean decides the outcome.
                handleRegisterResult(data);
            }

            @Override
            public void onFail(String message) {
                accountView.showMessage(message);
            }

            @Override
            public void onFinish() {
                accountView.dismissLoading();
            }

            private void handleRegisterResult(BaseBean data) {
                // Only code 200 counts as registered; any other code shows the server message instead.
                if (data.getCode() == 200) {
                    accountView.onRegistered();
                } else {
                    accountView.showMessage(data.getMessage());
                }
            }
        });
    }
}
