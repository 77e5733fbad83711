/*
 * Registers an account by sending tel and password through the shared HttpClient. The callback's
 * start, finish and error hooks are relayed to the listener.
 */
package lss.com.xiuzhen.api.login;

import java.util.HashMap;
import java.util.Map;

import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseCallBack;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.utils.HttpClient;

import okhttp3.Request;

public class RegisterApiImpl implements RegisterApi {

    @Override
    public void register(String tel, String password, BaseListener listener) {
        // Uses the same tel and password keys as the password calls in LoginApiImpl.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tel", tel);
        params.put("password", password);
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Login/regist", new BaseCallBack<BaseBean>() {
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

            @Override
            public void onError(String eror) {
                listener.onFail(eror);
            }

            // Passes the parsed BaseBean to onSuccess without reading any of its fields.
            public void handleResult(BaseBean bean) {
                listener.onSuccess(bean);
            }
        }, params);
    }
}
