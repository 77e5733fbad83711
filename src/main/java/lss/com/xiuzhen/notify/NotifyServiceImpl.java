/*
 * Sends a message as a GET request through OkHttpUtils and reports the raw string reply to a
 * BaseListener. prepareNotify simply delegates to pushMessage.
 */
package lss.com.xiuzhen.notify;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import lss.com.xiuzhen.base.BaseListener;

import okhttp3.Call;

public class NotifyServiceImpl implements NotifyService {


    @Override
    public void pushMessage(String error, BaseListener<String> listener) {
        // onStart fires synchronously before the request is built. Each callback then calls
        // onFinish after onFail or onSuccess, so on either outcome the listener sees start, then
        // the result, then finish.
        listener.onStart();
        OkHttpUtils.get()
                .url("https://sc.ftqq.com/YOUR_SCKEY.send")
                .addParams("text", "手机程序崩溃")
                .addParams("desp", error)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Throwable.getMessage() can return null, so onFail may receive null here.
                listener.onFail(e.getMessage());
                listener.onFinish();
            }

            @Override
            public void onResponse(String response, int id) {
                handleSuccess(response, id);
            }

            private void handleSuccess(String response, int id) {
                listener.onSuccess(response);
                listener.onFinish();
            }
        });
    }

    @Override
    public void prepareNotify(String message, BaseListener<String> listener) {
        pushMessage(message, listener);
    }
}
