/*
 * Signs a user in with account and password through LoginPresenter. On success showLogin saves the
 * login data, posts a sticky StateHolder built from the phone, type and openid, then either opens
 * MainActivity when this is the only activity or just closes. Other buttons open the password
 * reset screen, registration, or LoginActivity for a result.
 */
package lss.com.xiuzhen.ui.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BaseApplication;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.LoginBean;
import lss.com.xiuzhen.contract.LoginView;
import lss.com.xiuzhen.login2.LoginPresenter;
import lss.com.xiuzhen.state.StateHolder;
import lss.com.xiuzhen.ui.activity.LoginActivity;
import lss.com.xiuzhen.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class  LoginUserAccountActivity extends BaseActivity implements LoginView {
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;


    @Override
    protected BasePresenter createPresenter() {
        // mPresenter is cast to LoginPresenter in toLogin and showLogin, so an override of
        // createLoginPresenter must return that type.
        return createLoginPresenter();
    }

    protected LoginPresenter createLoginPresenter(){
        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_account);
        ButterKnife.bind(this);
        underlineForgetPwd();
    }
    private void underlineForgetPwd() {
        // setFlags replaces the paint's flags instead of adding to them, leaving underline as the
        // only flag set.
        tv_forget_pwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick(R.id.tv_login) public void toLogin() {
        String account = et_account.getText().toString();
        String pwd = et_pwd.getText().toString();
        ((LoginPresenter)mPresenter).login(account, pwd);
    }
    @OnClick(R.id.im_loginback) public void onBack() {
        onBackPressed();
    }
    @OnClick(R.id.tv_forget_pwd) public void toForgetPassword() {
        ForgetPasswordActivity.start(this);
    }
    @OnClick(R.id.tv_to_login) public void toLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
                // Request code 99 is matched in onActivityResult.
                startActivityForResult(intent,99);
    }

    @Override
    public void showLogin(LoginBean.DataBean dataBean) {
        ((LoginPresenter)mPresenter).saveLoginInfo(this,dataBean);
        StateHolder stateHolder=new StateHolder(true);
        // Checked is true when the account has no phone number on record.
        stateHolder.setChecked(TextUtils.isEmpty(dataBean.getTel()));
        stateHolder.setIndex(dataBean.getType());
        stateHolder.setLabel(dataBean.getOpenid());
        // Sticky posting lets subscribers that register later still receive the login state.
        EventBus.getDefault().postSticky(stateHolder);
        // With nothing beneath this screen, finishing would leave no activity open, so
        // MainActivity is launched instead.
        if (BaseApplication.getInstance().getActivitySize() <= 1) {
            MainActivity.launch(this);
        }else {
            finish();
        }
    }
    @OnClick(R.id.tv_reg)public void toRegActivity(){
        RegAccountActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 99 for this screen to close as well.
        if (requestCode==99&&resultCode==99){
            finish();
        }
    }

}
