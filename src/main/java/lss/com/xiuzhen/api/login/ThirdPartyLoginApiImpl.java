/*
 * Handles third-party login in two independent steps. authPlatform gets authorization data from a
 * ShareSDK platform and hands it to the listener as a String. loginOther sends a caller-built map
 * to the server and reports a LoginBean. Any link from the exported data to that map is made by
 * the caller, and authPlatform never calls onStart or onFinish on either of its paths.
 */
package lss.com.xiuzhen.api.login;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;
import java.util.Map;

import lss.com.xiuzhen.base.BaseCallBack;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.bean.LoginBean;
import lss.com.xiuzhen.utils.HttpClient;

import okhttp3.Request;

public class ThirdPartyLoginApiImpl implements ThirdPartyLoginApi {
    @Override
    public void authPlatform(String platformName, final BaseListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.SSOSetting(false);
        // If a stored authorization is still valid, its data is exported and reported at once,
        // with no platform listener and no request made.
        if (platform.isAuthValid()) {
            String exportData = platform.getDb().exportData();
            listener.onSuccess(exportData);
        } else {
            // The listener is registered before showUser because the outcome arrives only through
            // these callbacks. Completion exports the newly stored data to onSuccess, an error
            // sends the throwable's message to onFail, and cancelling sends "user cancelled
            // authorization" to onFail.
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                    //成功登錄
                    String exportData = platform.getDb().exportData();
                    listener.onSuccess(exportData);
                }

                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    listener.onFail(throwable.getMessage());
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    //取消登錄
                    listener.onFail("用户取消授权");
                }
            });
            if (platform.isClientValid()) {
            }
            platform.showUser(null);
        }
    }

    @Override
    public void loginOther(Map maps, BaseListener listener) {
        // Sends the map unchanged and relays the hooks as the other login calls do, passing the
        // parsed LoginBean to onSuccess.
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Login/loginOther", new BaseCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                handleLogin(data);
            }

            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int statuCode) {
                listener.onFinish();
            }

            public void handleLogin(LoginBean bean) {
                listener.onSuccess(bean);
            }

            @Override
            public void onError(String eror) {
                listener.onFail(eror);
            }
        }, maps);
    }


}
