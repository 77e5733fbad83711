/*
 * Registers an account by phone number: tapping tb_time checks the number, passes it with "86" to
 * SMSSDK.getVerificationCode and starts the button's timer, while the register tap checks phone,
 * password and code before passing them to SMSSDK.submitVerificationCode. SDK results reach
 * smsListener, which forwards them as messages to handler. The handler shows a status text and,
 * for event 3, asks ChangeAccountPresenter to register the stored phone and password. The phone,
 * password and smsCode fields carry the input from onRegClick to that later handler callback.
 */
package lss.com.xiuzhen.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.SMSBean;
import lss.com.xiuzhen.contract.DialogView;
import lss.com.xiuzhen.login2.ChangeAccountPresenter;
import lss.com.xiuzhen.utils.PhoneUtils;
import lss.com.xiuzhen.view.TimeButton;

public class RegAccountActivity extends BaseActivity implements View.OnClickListener,DialogView {

    public static void start(Context context) {
        Intent starter = new Intent(context, RegAccountActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Overridable factory whose return type matches the cast of mPresenter to
     * ChangeAccountPresenter in handleMessage.
     */
    protected ChangeAccountPresenter newPresenter(){
        return new ChangeAccountPresenter(this);
    }

    @BindView(R.id.et_tel)
    EditText et_tel;

    @BindView(R.id.et_pwd)
    EditText et_pwd;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.tb_time)
    TimeButton tb_time;

    /**
     * Set by onRegClick and read later in handleMessage case 3, so they hold whatever the last
     * register tap captured when the SDK reports event 3.
     */
    String phone;
    String password;
    String smsCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regaccount);
        ButterKnife.bind(this);

        initSdk();
    }

    /**
     * smsListener is registered with the SMS SDK here and unregistered again in onDestroy.
     */
    private void initSdk() {
        tb_time.initTimer();
        tb_time.setOnClickListener(this);
        SMSSDK.getSupportedCountries();
        SMSSDK.registerEventHandler(smsListener);
    }

    @OnClick
    public void onBack(){
        this.onBackPressed();
    }

    @OnClick
    public void onRegClick(){
        phone = et_tel.getText().toString();
        password = et_pwd.getText().toString();
        smsCode = et_code.getText().toString();

        // Checks run in the order phone, password, code; the first failure shows its message and
        // returns, so nothing reaches SMSSDK.submitVerificationCode.
        if (!PhoneUtils.isPhoneNumber(phone)) {
            showMessage("请输入正确的手机号");
            return;
        }

        if(TextUtils.isEmpty(password)){
            showMessage("密码不能为空");
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            showMessage("请输入正确的验证码");
            return;
        }
        SMSSDK.submitVerificationCode("86", phone,smsCode);
    }



    @Override
    public void onRegistered() {
        showMessage("注册成功");
        finish();
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so messages are
     * handled on that thread's Looper, where showMessage and the presenter call then run.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // verification code requested
                case SMSSDK.EVENT_GET_VERIFICATION_CODE:
                    showMessage("获取验证码成功.");
                    break;
                // verification code accepted, the account can now be created
                case SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE:
                    showMessage("提交验证码成功.");
                    ((ChangeAccountPresenter)mPresenter).register(phone,password);
                    break;
                // SDK error, the message carries a JSON description or plain text
                case 99:
                    // msg.obj here is the Throwable message set in smsListener; of its JSON only
                    // the description is shown.
                    SMSBean smsBean = SMSBean.fromError(msg.obj);
                    showMessage(smsBean.getDescription());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Successful events are forwarded with the event number as what, which is what cases 2 and 3
     * match; any other result expects data to be a Throwable and sends its message under 99, a
     * value kept apart from those event numbers.
     */
    EventHandler smsListener = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            if (result == SMSSDK.RESULT_COMPLETE) {
                handler.sendEmptyMessage(event);
            } else {
                Message msg = new Message();
                msg.what = 99;
                msg.obj = ((Throwable) data).getMessage();
                handler.sendMessage(msg);
                ((Throwable) data).printStackTrace();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tb_time.clearTimer();
        SMSSDK.unregisterEventHandler(smsListener);
    }

    /**
     * Re-reads the phone field on its own, independently of onRegClick, and starts tb_time's timer
     * only after the number passes PhoneUtils.isPhoneNumber.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tb_time:
                phone = et_tel.getText().toString();
                if (!PhoneUtils.isPhoneNumber(phone)) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                SMSSDK.getVerificationCode("86", phone);
                tb_time.startTimer();
                break;
        }
    }
}
