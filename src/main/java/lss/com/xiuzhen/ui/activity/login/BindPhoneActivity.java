/*
 * Binds a phone number to the QQ or WeChat account just logged in (type and openid come in the
 * intent) by SmsPresenter: the SMS SDK sends and checks a code, and once it is verified
 * (showPhoneMessage) the number is bound. The screen closes on the presenter's "绑定成功".
 */
package lss.com.xiuzhen.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.contract.PhoneView;
import lss.com.xiuzhen.presenter.SmsPresenter;

public class BindPhoneActivity extends PhoneCodeActivity implements PhoneView {
    /**
     * The phone whose code was last submitted; it is bound once the code is verified.
     */
    private String tel;

    @Override
    protected BasePresenter createPresenter() {
        return new SmsPresenter(this);
    }

    /**
     * @param type   1 QQ, 2 WeChat, as the login reported it
     * @param openid the account's id on that platform
     */
    public static void start(Context context, int type, String openid) {
        Intent starter = new Intent(context, BindPhoneActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("openid", openid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone, "绑定手机");
    }

    @Override
    protected boolean sendCode(String phone) {
        ((SmsPresenter) mPresenter).sendCode(phone);
        return SmsPresenter.isPhoneValid(phone);
    }

    /**
     * The bind button (android:onClick in activity_bind_phone).
     */
    public void onClick(View view) {
        tel = et_tel.getText().toString();
        ((SmsPresenter) mPresenter).submitCode(tel, et_code.getText().toString());
    }

    @Override
    public void onCodeSent(String message) {
        showMessage(message);
    }

    /**
     * The code was verified: bind the phone it was sent to.
     */
    @Override
    public void showPhoneMessage(String message) {
        showMessage(message);
        ((SmsPresenter) mPresenter).bindAccount(getIntent().getIntExtra("type", 0),
                getIntent().getStringExtra("openid"), tel);
    }

    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
        if ("绑定成功".equals(msg)) {
            finish();
        }
    }
}
