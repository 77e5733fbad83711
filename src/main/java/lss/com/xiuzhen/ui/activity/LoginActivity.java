/*
 * Logs in with a phone number and an SMS code, or through QQ or WeChat, by SmsLoginPresenter, and
 * leads on to the password login. The code is submitted to the SMS SDK and the login runs once the
 * SDK reports it verified (showAccountMessage). A login is saved and announced as
 * LoginUserAccountActivity does; a QQ or WeChat account with no phone goes on to BindPhoneActivity.
 * The screen then closes with result 99, which LoginUserAccountActivity waits for.
 */
package lss.com.xiuzhen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.smssdk.SMSSDK;

import org.greenrobot.eventbus.EventBus;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.base.BaseApplication;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.LoginBean;
import lss.com.xiuzhen.contract.AccountView;
import lss.com.xiuzhen.login2.SmsLoginPresenter;
import lss.com.xiuzhen.state.StateHolder;
import lss.com.xiuzhen.ui.activity.login.BindPhoneActivity;
import lss.com.xiuzhen.ui.activity.login.LoginUserAccountActivity;
import lss.com.xiuzhen.ui.activity.login.PhoneCodeActivity;

public class LoginActivity extends PhoneCodeActivity implements AccountView {
    /**
     * The phone whose code was last submitted here; it logs in once the code is verified.
     */
    private String tel;
    /**
     * Whether this screen asked for a code: the SMS SDK reports the codes of every screen.
     */
    private boolean codeAsked;

    @Override
    protected BasePresenter createPresenter() {
        return new SmsLoginPresenter(this);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login, "登录");
    }

    @Override
    protected boolean sendCode(String phone) {
        codeAsked = SmsLoginPresenter.isValidPhone(phone);
        ((SmsLoginPresenter) mPresenter).sendSmsCode(phone);
        return codeAsked;
    }

    /**
     * The screens above this one send and submit their own codes.
     */
    @Override
    protected void onPause() {
        super.onPause();
        tel = null;
        codeAsked = false;
    }

    /**
     * The buttons of activity_login (android:onClick).
     */
    public void onClick(View view) {
        SmsLoginPresenter presenter = (SmsLoginPresenter) mPresenter;
        switch (view.getId()) {
            case R.id.tv_login:
                tel = et_tel.getText().toString();
                SMSSDK.submitVerificationCode("86", tel, et_code.getText().toString());
                break;
            case R.id.tv_qq:
                presenter.thirdPartyLogin(QQ.NAME);
                break;
            case R.id.tv_wechat:
                presenter.thirdPartyLogin(Wechat.NAME);
                break;
            case R.id.tv_password_login:
                startActivityForResult(new Intent(this, LoginUserAccountActivity.class), 99);
                break;
        }
    }

    @Override
    public void showAccountResult(LoginBean.DataBean bean) {
        ((SmsLoginPresenter) mPresenter).saveLoginInfo(this, bean);
        StateHolder stateHolder = new StateHolder(true);
        stateHolder.setChecked(TextUtils.isEmpty(bean.getTel()));
        stateHolder.setIndex(bean.getType());
        stateHolder.setLabel(bean.getOpenid());
        EventBus.getDefault().post(stateHolder);
        if (BaseApplication.getInstance().getActivitySize() <= 1) {
            MainActivity.launch(this);
        }
        if (stateHolder.getChecked()) {
            BindPhoneActivity.start(this, bean.getType(), bean.getOpenid());
        }
        setResult(99);
        finish();
    }

    /**
     * The presenter sends "获取验证码成功！" here when a code has gone out.
     */
    @Override
    public void onCodeSent(String message) {
        if (codeAsked) {
            showMessage(message);
        }
    }

    /**
     * The code was verified: log in with the phone it was sent to, if it was submitted here.
     */
    @Override
    public void showAccountMessage(String message) {
        if (tel != null) {
            showMessage(message);
            ((SmsLoginPresenter) mPresenter).loginBySms(tel);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The password login closes itself on success; this screen follows once a login is stored.
        if (requestCode == 99 && !TextUtils.isEmpty(getMemberId())) {
            setResult(99);
            finish();
        }
    }
}
