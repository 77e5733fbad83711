/*
 * Implements both password calls the same way. A fresh map with the keys tel and password is sent
 * through the shared HttpClient, and a typed callback relays the client's hooks to the listener.
 * Login replies are parsed as LoginBean and reset replies as BaseBean, and either bean goes to
 * onSuccess without checks.
 */
package lss.com.xiuzhen.api.login;

import java.util.HashMap;
import java.util.Map;

import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseCallBack;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.bean.LoginBean;
import lss.com.xiuzhen.utils.HttpClient;

import okhttp3.Request;

public class LoginApiImpl implements LoginApi {

    @Override
    public void passwordLogin(String tel, String password, BaseListener listener) {
        // Each call builds its own map, so two calls never share parameters; a null tel or
        // password is stored in the HashMap as is.
        final Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("password", password);
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Login/passlogin", new BaseCallBack<LoginBean>() {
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

            public void handleLogin(LoginBean data) {
                listener.onSuccess(data);
            }

            @Override
            public void onError(String eror) {
                listener.onFail(eror);
            }

        }, map);
    }

    @Override
    public void resetPassword(String tel, String password, BaseListener listener) {
        final Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("password", password);
        // Uses the same keys as login but a different endpoint and a plain BaseBean reply, so the
        // success value carries no login data.
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Login/reset", new BaseCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                handleResult(data);
            }

            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int statuCode) {
                listener.onFinish();
            }

            public void handleResult(BaseBean bean) {
                listener.onSuccess(bean);

            }

            @Override
            public void onError(String eror) {
                listener.onFail(eror);
            }
        }, map);
    }
}
