/*
 * Requests home content with no caller input. The typed callback relays the client's start, finish
 * and error hooks to the given BaseListener and hands a parsed HomeBean to onSuccess.
 */
package lss.com.xiuzhen.api.home;

import java.util.HashMap;

import lss.com.xiuzhen.base.BaseCallBack;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.bean.HomeBean;
import lss.com.xiuzhen.utils.HttpClient;

import okhttp3.Request;

public class HomeApiImpl implements HomeApi {
    @Override
    public void getHome(BaseListener baseListener) {

         // An empty map is still passed to request, so the call goes out with no parameters at
         // all.
         HashMap<String, Object> params = new HashMap<>();
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Index/index", new BaseCallBack<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data) {
                handleHome(data);
            }

            @Override
            public void onBefore(Request request) {
                baseListener.onStart();
            }

            @Override
            public void onAfter(int code) {
                baseListener.onFinish();
            }

            // The bean is forwarded unchecked; none of its fields are read here.
            public void handleHome(HomeBean data) {
               baseListener.onSuccess(data);
            }

            @Override
            public void onError(String message) {
                baseListener.onFail(message);
            }
        }, params);
    }
}
