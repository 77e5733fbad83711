/*
 * Wraps three paper requests, each building its own parameter map and sending it through the
 * shared HttpClient with a callback typed to the expected bean. Callback hooks map onto the
 * listener: onBefore to onStart, onAfter to onFinish, onError to onFail. The list and detail
 * handlers check the bean's code and route it to onSuccess or onFail, while the operate handler
 * reports any bean as a success. The class implements no interface, and its list and detail calls
 * take typed listeners.
 */
package lss.com.xiuzhen.api.paper;

import java.util.HashMap;
import java.util.Map;

import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseCallBack;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.bean.GracefulListBean;
import lss.com.xiuzhen.bean.PaperInfoBean;
import lss.com.xiuzhen.utils.HttpClient;

import okhttp3.Request;

public class PaperApi {

    /**
     * The page number goes into the map as an Integer under "page", and the reply is parsed as
     * GracefulListBean.
     */
    public void getPaperList(int page, BaseListener<GracefulListBean> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Index/paperList", new BaseCallBack<GracefulListBean>() {
            @Override
            public void onSuccess(GracefulListBean data) {

                handleList(data);
            }

            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int code) {
                listener.onFinish();
            }

            // Only code 200 counts as success; a bean with code 404 instead sends its own message
            // to onFail, so the listener sees the server's text rather than a fixed one.
            public void handleList(GracefulListBean bean) {
                if (bean.getCode() == 200) {
                    listener.onSuccess(bean);
                } else {
                    listener.onFail(bean.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                listener.onFail(message);
            }
        }, params);
    }

    /**
     * Both ids are sent as strings, and null ids are stored in the map as is.
     */
    public void getPaperInfo(String paperId, String memberId, BaseListener<PaperInfoBean> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("paperId", paperId);
        params.put("memberId", memberId);
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Index/paperInfo", new BaseCallBack<PaperInfoBean>() {
            @Override
            public void onSuccess(PaperInfoBean data) {
                handleInfo(data);

            }

            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int code) {
                listener.onFinish();
            }

            // Uses the same 200 check as the list handler: any other code passes the bean's
            // message to onFail.
            public void handleInfo(PaperInfoBean bean) {
                if (bean.getCode() == 200) {
                    listener.onSuccess(bean);
                } else {
                    listener.onFail(bean.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                listener.onFail(message);
            }
        }, params);
    }

    /**
     * type is sent as an Integer next to both ids, its values are not checked here, and the
     * listener is a raw BaseListener.
     */
    public void operatePaper(String memberId, int type, String paperId, BaseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("paperId", paperId);
        params.put("memberId", memberId);
        params.put("type", type);
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Index/paperOperate", new BaseCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                handleResult(data);
            }

            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int code) {
                listener.onFinish();
            }

            // There is no code check here, so any parsed BaseBean goes to onSuccess, unlike the
            // list and detail handlers.
            public void handleResult(BaseBean bean) {
                listener.onSuccess(bean);
            }

            @Override
            public void onError(String message) {
                listener.onFail(message);
            }
        }, params);
    }
}
