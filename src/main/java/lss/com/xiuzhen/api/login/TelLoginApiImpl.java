/*
 * Logs in with only the phone number. A map holding tel is sent through the shared HttpClient, and
 * the reply is parsed as LoginBean and relayed to the listener along with the start, finish and
 * error hooks.
 */
package lss.com.xiuzhen.api.login;

import java.util.HashMap;
import java.util.Map;

import lss.com.xiuzhen.base.BaseCallBack;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.bean.LoginBean;
import lss.com.xiuzhen.utils.HttpClient;

import okhttp3.Request;

public class TelLoginApiImpl implements TelLoginApi {

    @Override
    public void telLogin(String tel, BaseListener listener) {
        // Unlike password login, no password is sent; the map holds exactly one entry.
        final Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("tel", tel);
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Login/login", new BaseCallBack<LoginBean>() {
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
            // The LoginBean goes straight to onSuccess, with the same bean type as password login.
            public void handleLogin(LoginBean data) {
                listener.onSuccess(data);
            }
            @Override
            public void onError(String eror) {
               listener.onFail(eror);
            }
        }, maps);


    }


}
