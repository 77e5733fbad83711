/*
 * Sends text to a notification service on behalf of a SimpleCallback. reportError wraps an error
 * string in a text-type message object with an at-mention list and serialises it with Gson, while
 * submitFeedback passes its content unchanged. Both use one NotifyServiceImpl made in the
 * constructor and call onCallback only on success. Start, failure and finish are ignored, so a
 * failed send produces no feedback.
 */
package lss.com.xiuzhen.errorreport;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lss.com.xiuzhen.notify.NotifyService;
import lss.com.xiuzhen.notify.NotifyServiceImpl;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.ErrorInfoBean;
import lss.com.xiuzhen.contract.SimpleCallback;

public class ErrorReportPresenter extends BasePresenter {

    private SimpleCallback errorView;
    private NotifyService errorModel;

    public ErrorReportPresenter(SimpleCallback view) {
        this.errorView = view;
        errorModel = new NotifyServiceImpl();
    }

    public void reportError(String error) {
        ErrorInfoBean errorInfoBean = new ErrorInfoBean();
        ErrorInfoBean.TextBean textBean = new ErrorInfoBean.TextBean();
        textBean.setContent(error);
        ErrorInfoBean.AtBean atBean = new ErrorInfoBean.AtBean();

        // The at list holds one fixed mobile number, so every report mentions the same recipient.
        List<String> atMobiles = new ArrayList<>();
        atMobiles.add("13800000000");
        atBean.setAtMobiles(atMobiles);

        errorInfoBean.setMsgtype("text");
        errorInfoBean.setAt(atBean);
        errorInfoBean.setText(textBean);

        // The whole bean, including the at list and the text content, becomes one JSON string that
        // prepareNotify receives.
        String json = new Gson().toJson(errorInfoBean);
        errorModel.prepareNotify(json, new BaseListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                handleResult(data);
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void onFinish() {

            }

            private void handleResult(String data) {
                errorView.onCallback();
            }
        });
    }

    public void submitFeedback(String content) {
        // The feedback content is sent as-is with no JSON wrapping, and the returned string is not
        // read.
        errorModel.pushMessage(content, new BaseListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                handleResult(data);
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void onFinish() {

            }

            private void handleResult(String data) {
                errorView.onCallback();
            }
        });
    }
}
