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
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.contract.PhoneView;
import lss.com.xiuzhen.presenter.SmsPresenter;
import lss.com.xiuzhen.view.TimeButton;

public class BindPhoneActivity extends BaseActivity implements PhoneView {
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tb_time)
    TimeButton tb_time;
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
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        setTitleVithBack("绑定手机");
        tb_time.initTimer();
    }

    /**
     * The buttons of activity_bind_phone (android:onClick).
     */
    public void onClick(View view) {
        SmsPresenter presenter = (SmsPresenter) mPresenter;
        switch (view.getId()) {
            case R.id.tb_time:
                String phone = et_tel.getText().toString();
                presenter.sendCode(phone);
                if (SmsPresenter.isPhoneValid(phone)) {
                    tb_time.startTimer();
                }
                break;
            case R.id.tv_submit:
                tel = et_tel.getText().toString();
                presenter.submitCode(tel, et_code.getText().toString());
                break;
        }
    }

    @Override
    public void showPhoneCode(String code) {
        showMessage(code);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tb_time.clearTimer();
    }
}
