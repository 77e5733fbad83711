/*
 * Implements DrugQueryService by sending each query to its own endpoint through
 * HttpHelper.request. Each callback is translated onto the caller's BaseListener: onBefore to
 * onStart, onAfter to onFinish, onError to onFail, and the parsed bean to onSuccess. drugType and
 * searchCheck take no parameters and send a new empty map on each call, whereas drugList forwards
 * the caller's map. None of the three checks a response code, so reading the bean's status is left
 * to the listener.
 */
package lss.com.xiuzhen.drug;

import java.util.HashMap;
import java.util.Map;

import lss.com.xiuzhen.base.BaseCallBack;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.bean.DrugListBean;
import lss.com.xiuzhen.bean.DrugTypeBean;
import lss.com.xiuzhen.bean.SearchCheckBean;
import lss.com.xiuzhen.utils.HttpHelper;

import okhttp3.Request;

public class DrugQueryServiceImpl implements DrugQueryService {
    @Override
    public void drugType(final BaseListener listener) {
        // No inputs are needed, but request still takes a map, so an empty HashMap is created for
        // this call alone and shared with nothing else.
        HttpHelper.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Drug/drugType", new BaseCallBack<DrugTypeBean>() {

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
            public void onSuccess(DrugTypeBean drugTypeBean) {
                handleSuccess(drugTypeBean);
            }

            private void handleSuccess(DrugTypeBean drugTypeBean) {
                listener.onSuccess(drugTypeBean);
            }

        }, new HashMap());
    }


    @Override
    public void drugList(Map map, final BaseListener listener) {
        // Whatever entries the caller put in the map go to the request unchanged; this method adds
        // nothing and checks nothing.
        HttpHelper.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Drug/drugList", new BaseCallBack<DrugListBean>() {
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
            public void onSuccess(DrugListBean drugListBean) {
                handleSuccess(drugListBean);
            }

            private void handleSuccess(DrugListBean drugListBean) {
                listener.onSuccess(drugListBean);
            }
        }, map);
    }

    @Override
    public void searchCheck(final BaseListener listener) {
        // It takes no arguments beyond the listener, so, like drugType, it sends an empty map.
        HttpHelper.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Drug/searchCheck", new BaseCallBack<SearchCheckBean>() {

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
            public void onSuccess(SearchCheckBean searchCheckBean) {
                handleSuccess(searchCheckBean);
            }

            private void handleSuccess(SearchCheckBean searchCheckBean) {
                listener.onSuccess(searchCheckBean);
            }
        }, new HashMap());
    }


}
