/*
 * Drives phone verification through SMSSDK and binds a phone number to an account. sendCode and
 * submitCode check their input and call SMSSDK, and the results come back through the registered
 * EventHandler, which turns them into Handler messages so handleMessage can update the PhoneView.
 * A failed result is sent as message code 99 carrying the error text. The handler is registered in
 * the constructor and unregistered in detachView, so detachView must run to stop further
 * callbacks. bindAccount does not use SMSSDK and goes through LoginTelApi instead.
 */
package lss.com.xiuzhen.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lss.com.xiuzhen.login.LoginTelApi;
import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.SMSBean;
import lss.com.xiuzhen.contract.PhoneView;

public class SmsPresenter extends BasePresenter<PhoneView> {

    PhoneView view;
    LoginTelApi bindModel;

    public SmsPresenter(PhoneView view) {
        this.view = view;
        bindModel = new LoginTelApi();
        // The handler field initializer runs before this constructor body, so handler is already
        // set when SDK callbacks start arriving.
        smsEventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // On success the SDK event id itself becomes the message what, so
                    // handleMessage can tell a sent code from an accepted one.
                    handler.sendEmptyMessage(event);
                } else {
                    Message msg = new Message();
                    msg.what = 99;
                    // Assumes data is always a Throwable when result is not -1; case 99 later
                    // reads its message.
                    msg.obj = ((Throwable) data).getMessage();
                    handler.sendMessage(msg);
                    ((Throwable) data).printStackTrace();
                }
            }
        };
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    EventHandler smsEventHandler;

    public void sendCode(String phone) {
        if (isPhoneValid(phone)) {
            // 86 is passed as the country code; the outcome arrives later through smsEventHandler,
            // not from this call.
            SMSSDK.getVerificationCode("86", phone);
        } else {
            view.showMessage("请输入正确的手机号码");
        }
    }

    public void submitCode(String phone, String code) {
        if (TextUtils.isEmpty(code)) {
            view.showMessage("请输入验证码");
        } else {
            SMSSDK.submitVerificationCode("86", phone, code);
        }
    }

    //手机号码验证的方法
    public static boolean isPhoneValid(String number) {
        // The length check rejects null, empty and non-11-character input before the pattern is
        // compiled; the pattern then checks the leading digits and requires exactly eight more
        // digits.
        if (!TextUtils.isEmpty(number) && number.length() == 11) {
            Pattern p =
                    Pattern.compile("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$");
            Matcher m = p.matcher(number);
            return m.matches();
        }
        return false;
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the presenter, and the view calls in handleMessage run on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SMSSDK.EVENT_GET_VERIFICATION_CODE://获取验证码成功回调
                    view.onCodeSent("获取验证码成功~");
                    break;
                case SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE://提交验证码成功回调
                    view.showPhoneMessage("提交验证码成功");
                    break;
                case 99:
                    // The failure message is JSON with a description field, or the text to show.
                    SMSBean smsBean = SMSBean.fromError(msg.obj);
                    view.showMessage(smsBean.getDescription());
                    break;
            }
        }
    };

    public void bindAccount(int type, String openId, String tel) {
        Map<Object, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("openid", openId);
        map.put("tel", tel);
        bindModel.loginTel(map, new BaseListener() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }

            @Override
            public void onFail(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onSuccess(Object o) {
                BaseBean bean = (BaseBean) o;
                // A reply counts as bound only when its code is 200; any other code shows the
                // server's message.
                if (bean.getCode() == 200) {
                    view.showMessage("绑定成功");
                } else {
                    view.showMessage(bean.getMessage());
                }
            }
        });
    }

    @Override
    public void detachView() {
        // 移除短信回调
        SMSSDK.unregisterEventHandler(smsEventHandler);
        super.detachView();
    }
}
