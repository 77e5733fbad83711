/*
 * Implements CheckService over HttpHelper.request and maps the request lifecycle onto the caller's
 * BaseListener: onBefore to onStart, onAfter to onFinish and onError to onFail. checkList builds
 * its own parameter map from the page number, while the other two forward the caller's map.
 * checkInfo and addCheck both treat a parsed reply whose code is not 200 as a failure. On success,
 * checkInfo delivers only the data part and addCheck delivers the whole bean.
 */
package lss.com.xiuzhen.check;

import java.util.HashMap;
import java.util.Map;

import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseCallBack;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.bean.CheckInfoBean;
import lss.com.xiuzhen.bean.CheckListBean;
import lss.com.xiuzhen.utils.HttpHelper;

import okhttp3.Request;

public class CheckServiceImpl implements CheckService {

    @Override
    public void checkList(int page, final BaseListener listener) {
        // A fresh map holds only the page key. page is boxed to an Integer, so page 3 is sent as
        // the value 3 and nothing else about the query is passed.
        Map map = new HashMap();
        map.put("page", page);
        HttpHelper.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Index/checkList", new BaseCallBack<CheckListBean>() {
            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int id) {
                listener.onFinish();
            }

            @Override
            public void onError(String msg) {
                listener.onFail(msg);
            }

            @Override
            public void onSuccess(CheckListBean o) {
                // The list bean is passed on whole with no code check, unlike checkInfo below.
                handleSuccess(o);

            }

            private void handleSuccess(CheckListBean o) {
                listener.onSuccess(o);
            }
        }, map);
    }

    @Override
    public void checkInfo(Map map, final BaseListener listener) {
        HttpHelper.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Index/checkInfo", new BaseCallBack<CheckInfoBean>() {

            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int id) {
                listener.onFinish();
            }

            @Override
            public void onError(String msg) {
                listener.onFail(msg);
            }

            @Override
            public void onSuccess(CheckInfoBean o) {
                handleSuccess(o);

            }

            private void handleSuccess(CheckInfoBean o) {
                // On 200 the listener receives getData(), not the bean; any other code goes to
                // onFail with the server's message.
                if (o.getCode() == 200) {
                    listener.onSuccess(o.getData());
                } else {
                    listener.onFail(o.getMessage());
                }
            }
        }, map);
    }

    @Override
    public void addCheck(Map map, final BaseListener listener) {
        HttpHelper.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Index/addCheck", new BaseCallBack<BaseBean>() {

            @Override
            public void onBefore(Request request) {
                listener.onStart();

            }

            @Override
            public void onAfter(int id) {
                listener.onFinish();
            }

            @Override
            public void onError(String msg) {
                listener.onFail(msg);
            }

            @Override
            public void onSuccess(BaseBean o) {
                // Success here forwards the whole BaseBean, so listeners of addCheck and checkInfo
                // receive differently shaped objects on success.
                if (o.getCode() == 200) {
                    listener.onSuccess(o);
                } else {
                    listener.onFail(o.getMessage());
                }
            }

        }, map);
    }
}
