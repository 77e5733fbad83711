/*
 * Requests the top-user ranking over HTTP and relays each stage of the request to a
 * caller-supplied listener. The anonymous callback maps onBefore to onStart, onAfter to onFinish,
 * a parsed TopUserBean to onSuccess and an error message to onFail.
 */
package app.calmevex.ranking;

import java.util.HashMap;

import lss.com.xiuzhen.base.BaseCallBack;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.bean.TopUserBean;
import lss.com.xiuzhen.utils.HttpClient;

import okhttp3.Request;

public class TopUserApiImpl implements TopUserApi {
    @Override
    public void fetchTopUsers(final BaseListener baseListener) {
        // The parameter map is a fresh, empty, raw HashMap, so the caller cannot add request
        // parameters. The parsed bean is forwarded without checking its code, and the status code
        // given to onAfter is dropped.
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Index/topUserList",new BaseCallBack<TopUserBean>(){
            @Override
            public void onBefore(Request request) {
                baseListener.onStart();
            }

            @Override
            public void onAfter(int code) {
                baseListener.onFinish();
            }

            @Override
            public void onSuccess(TopUserBean topUserBean) {
                baseListener.onSuccess(topUserBean);
            }

            @Override
            public void onError(String errorMsg) {
                baseListener.onFail(errorMsg);
            }
        },new HashMap());
    }
}
