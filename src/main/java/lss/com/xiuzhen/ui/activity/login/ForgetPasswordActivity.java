/*
 * Resets the account password once an SMS code for the phone number has been verified. A tap on
 * the timer button validates the phone, asks SMSSDK for a code under country code 86 and starts
 * the countdown. sub checks the phone, the two password fields and the code, then submits the
 * code. SDK results reach the handler through smsEventHandler. An accepted code makes the
 * presenter reset the password with the stored phone and password, and onPasswordReset closes the
 * screen.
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
import lss.com.xiuzhen.contract.RefreshView;
import lss.com.xiuzhen.login2.PasswordResetPresenter;
import lss.com.xiuzhen.utils.PhoneUtils;
import lss.com.xiuzhen.view.TimeButton;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener, RefreshView {
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_pwd1)
    EditText et_pwd1;
    @BindView(R.id.et_pwd2)
    EditText et_pwd2;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tb_time)
    TimeButton tb_time;


    @Override
    protected BasePresenter createPresenter() {
        // mPresenter is later cast to PasswordResetPresenter, so an override of
        // createPasswordPresenter must return that type.
        return createPasswordPresenter();
    }

    protected PasswordResetPresenter createPasswordPresenter(){
        return new PasswordResetPresenter(this);
    }
    public static void start(Context context) {
        Intent starter = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        initSms();
    }
    private void initSms() {
        tb_time.initTimer();
        tb_time.setOnClickListener(this);
        SMSSDK.getSupportedCountries();
        // Registered here and unregistered in onDestroy; until then SDK results keep reaching this
        // activity's handler.
        SMSSDK.registerEventHandler(smsEventHandler);
    }
    @OnClick(R.id.iv_back) public void onBack() {
        this.onBackPressed();

    }
    /**
     * Written by sub and onClick and read by the handler, so resetPassword uses the phone and
     * password from the latest of those calls.
     */
    String password,confirmPassword,phone,code;
    @OnClick(R.id.tv_sub) public void sub() {
        phone = et_tel.getText().toString();
        if (TextUtils.isEmpty(phone)){
            showMessage("请输入手机号码");
        }else if (!PhoneUtils.isPhoneNumber(phone)){
            showMessage("请输入正确的手机号码");
        }else {
            password = et_pwd1.getText().toString();
            confirmPassword = et_pwd2.getText().toString();
            code = et_code.getText().toString();
            // An empty field or any mismatch, such as "abc" against "abd", gives the same message.
            if (TextUtils.isEmpty(password)||TextUtils.isEmpty(confirmPassword)||!TextUtils.equals(password,confirmPassword)){
                showMessage("您的密码输入不正确，请重新输入");
            }else if (TextUtils.isEmpty(code)){
                showMessage("请输入验证码");
            }else {
                SMSSDK.submitVerificationCode("86", phone, code);
            }
        }
    }
    /**
     * A Handler built without a looper binds to the thread creating the activity, so showMessage
     * and the presenter call run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // msg.what carries the SMSSDK event code for completed events, while 99 marks a
                // failure whose text is in msg.obj.
                case SMSSDK.EVENT_GET_VERIFICATION_CODE://获取验证码成功
                    showMessage("获取验证码成功.");
                    break;
                case SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE://提交验证码成功
                    showMessage("提交验证码成功.");
                    ((PasswordResetPresenter)mPresenter).resetPassword(phone,password);
                    break;
                case 99:
                    // msg.obj holds the failing Throwable's message string, not the Throwable
                    // itself.
                    SMSBean smsBean = SMSBean.fromError(msg.obj);
                    showMessage(smsBean.getDescription());
                    break;
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        tb_time.clearTimer();
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tb_time:
                phone = et_tel.getText().toString();
                if (!PhoneUtils.isPhoneNumber(phone)) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                //发送验证码
                SMSSDK.getVerificationCode("86", phone);
                // The countdown starts as soon as the request is sent, before the SDK reports a
                // result.
                tb_time.startTimer();
                break;
        }
    }
    EventHandler smsEventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // Results are posted to the handler instead of touching the UI from this callback.
            if (result == SMSSDK.RESULT_COMPLETE) {
                //回调完成
                handler.sendEmptyMessage(event);
            } else {
                Message msg = new Message();
                msg.what = 99;
                // Any result other than complete is treated as carrying a Throwable in data.
                msg.obj = ((Throwable) data).getMessage();
                handler.sendMessage(msg);
                ((Throwable) data).printStackTrace();
            }

        }
    };

    @Override
    public void onPasswordReset() {
        finish();
    }
}
