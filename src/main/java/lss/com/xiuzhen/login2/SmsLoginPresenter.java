/*
 * Runs the phone and third-party login flows for an AccountView. SMS code requests go to SMSSDK,
 * whose results arrive through an EventHandler registered in the constructor and are relayed as
 * Message objects to a Handler that updates the view; detachView must run to unregister it. Phone
 * login calls TelLoginApiImpl. Third-party login first authorises with the platform, then posts
 * message 100 back through the same Handler to log in with the returned identity via
 * ThirdPartyLoginApiImpl. Both login paths end in showAccountResult with a DataBean.
 */
package lss.com.xiuzhen.login2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lss.com.xiuzhen.api.login.TelLoginApi;
import lss.com.xiuzhen.api.login.TelLoginApiImpl;
import lss.com.xiuzhen.api.login.ThirdPartyLoginApi;
import lss.com.xiuzhen.api.login.ThirdPartyLoginApiImpl;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.LoginBean;
import lss.com.xiuzhen.bean.LoginOtherBean;
import lss.com.xiuzhen.bean.SMSBean;
import lss.com.xiuzhen.contract.AccountView;
import lss.com.xiuzhen.utils.PrefUtils;

public class SmsLoginPresenter extends BasePresenter<AccountView> {

    private TelLoginApi smsModel;
    private ThirdPartyLoginApi thirdPartyModel;
    private AccountView smsView;

    public SmsLoginPresenter(AccountView view) {
        smsView = view;
        smsModel = new TelLoginApiImpl();
        thirdPartyModel = new ThirdPartyLoginApiImpl();
        // Field initialisers run before this constructor body, so smsHandler already exists when
        // the SDK handler below forwards to it.
        smsEventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // A completed event is forwarded with the SDK event code as msg.what, which
                    // handleMessage matches against the SDK event constants.
                    smsHandler.sendEmptyMessage(event);
                } else {
                    Message msg = new Message();
                    // On failure the data is cast to Throwable; case 99 later reads its message.
                    msg.what = 99;
                    msg.obj = ((Throwable) data).getMessage();
                    smsHandler.sendMessage(msg);
                    ((Throwable) data).printStackTrace();
                }
            }
        };
        // The registration is undone only in detachView; until then every SDK event reaches this
        // presenter.
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    public void sendSmsCode(String tel) {
        if (!isValidPhone(tel)) {
            smsView.showMessage("请输入正确的手机号码");
            return;
        }
        // The number is sent with country code 86, and the outcome arrives later through
        // smsEventHandler and smsHandler rather than as a return value.
        SMSSDK.getVerificationCode("86", tel);
    }

    /**
     * Rejects null or empty input and any length other than 11 before running the prefix pattern.
     * For example, 12345678901 passes the length check but fails because no branch allows the
     * prefix 12.
     */
    public static boolean isValidPhone(String phone) {
        boolean isValid = false;
        Pattern p = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$");
        if (TextUtils.isEmpty(phone))
            return false;
        else if (phone.length() != 11) {
            return false;
        } else {
            Matcher m = p.matcher(phone);
            isValid = m.matches();
        }
        return isValid;
    }

    // 99: SMS SDK error, 100: third-party authorization finished
    private Handler smsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler was built without a Looper argument, so this runs on the thread that
            // constructed the presenter, and SDK and authorisation results are applied to the view
            // there.
            switch (msg.what) {
                case SMSSDK.EVENT_GET_VERIFICATION_CODE: {
                    smsView.onCodeSent("获取验证码成功！");
                }
                break;
                case SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE: {
                    smsView.showAccountMessage("提交验证码成功");
                }
                break;
                case 100:
                    // arg1 and obj come from handleAuthResult, and the login request starts from
                    // here on the Handler's thread rather than inside the authorisation callback.
                    loginWithThirdParty(msg.arg1, (LoginOtherBean) msg.obj);
                    break;
                case 99:
                    // The error message is JSON with a description field, or the text to show.
                    SMSBean smsBean = SMSBean.fromError(msg.obj);
                    smsView.showMessage(smsBean.getDescription());
                    break;
            }
        }
    };
    EventHandler smsEventHandler;

    @Override
    public void detachView() {
        // Unregistering first stops later SDK events from being relayed to this presenter's view
        // once it detaches.
        SMSSDK.unregisterEventHandler(smsEventHandler);
        super.detachView();
    }

    /**
     * The same phone check as sendSmsCode runs here; only the number is passed to telLogin, so the
     * verification code is not part of this request.
     */
    public void loginBySms(String tel) {
        if (!isValidPhone(tel)) {
            smsView.showMessage("请输入正确的手机号码");
            return;
        }
        smsModel.telLogin(tel, new BaseListener<LoginBean>() {
            @Override
            public void onStart() {
                smsView.showLoading();
            }

            @Override
            public void onSuccess(LoginBean data) {
                handleLoginResult(data);
            }

            @Override
            public void onFail(String message) {
                smsView.showMessage(message);
            }

            @Override
            public void onFinish() {
                smsView.dismissLoading();
            }

            private void handleLoginResult(LoginBean data) {
                if (data.getCode() == 200) {
                    smsView.showAccountResult(data.getData());
                } else {
                    smsView.showMessage(data.getMessage());
                }
            }
        });
    }

    public void saveLoginInfo(Context context, LoginBean.DataBean data) {

        // Writes under the same memberId and tel keys as LoginPresenter.saveLoginInfo.
        PrefUtils.put(context, "memberId", data.getMemberId());
        PrefUtils.put(context, "tel", data.getTel());
    }

    public void thirdPartyLogin(final String platform) {

        thirdPartyModel.authPlatform(platform, new BaseListener<String>() {
            @Override
            public void onStart() {
                smsView.showLoading();
            }

            @Override
            public void onSuccess(String data) {
                handleAuthResult(data);
            }

            @Override
            public void onFail(String message) {
                smsView.showMessage(message);
            }

            @Override
            public void onFinish() {
                smsView.dismissLoading();
            }

            private void handleAuthResult(String data) {
                // The authorisation result is a JSON string decoded into LoginOtherBean, whose
                // user id, nickname and icon feed the later login request.
                LoginOtherBean info = new Gson().fromJson(data, LoginOtherBean.class);

                // Platform names map to types by exact match: QQ gives 1, Wechat gives 2, and any
                // other name keeps 0.
                int type = 0;
                if (TextUtils.equals(platform, QQ.NAME)) {
                    type = 1;
                } else if (TextUtils.equals(platform, Wechat.NAME)) {
                    type = 2;
                }
                smsView.showMessage("授权成功");
                Message message = new Message();
                message.what = 100;
                message.obj = info;
                message.arg1 = type;

                smsHandler.sendMessage(message);
            }
        });
    }

    private void loginWithThirdParty(final int type, final LoginOtherBean info) {
        // The platform user id is sent as openid, and the nickname and icon go under nickName and
        // image_head.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("openid", info.getUserID());
        map.put("nickName", info.getNickname());
        map.put("image_head", info.getIcon());

        thirdPartyModel.loginOther(map, new BaseListener<LoginBean>() {
            @Override
            public void onStart() {
                smsView.showLoading();
            }

            @Override
            public void onSuccess(LoginBean data) {
                handleLoginResult(data);
            }

            @Override
            public void onFail(String message) {
                smsView.showMessage(message);
            }

            @Override
            public void onFinish() {
                smsView.dismissLoading();
            }

            private void handleLoginResult(LoginBean data) {
                // On 200 the platform type and openid are copied onto the returned DataBean, so
                // the view receives them together with the server's account data.
                if (data.getCode() == 200) {
                    LoginBean.DataBean d = data.getData();
                    d.setType(type);
                    d.setOpenid(info.getUserID());
                    smsView.showAccountResult(d);
                } else {
                    smsView.showMessage(data.getMessage());
                }
            }
        });
    }
}
