/*
 * Implements DrugOperationService with two HttpHelper.request calls. Each callback forwards
 * onBefore, onAfter, onError and the parsed reply to the caller's BaseListener as onStart,
 * onFinish, onFail and onSuccess. Neither method checks a response code, so a reply that the
 * server marks as failed still arrives through onSuccess.
 */
package lss.com.xiuzhen.drug;

import java.util.HashMap;
import java.util.Map;

import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseCallBack;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.bean.DrugInfoBean;
import lss.com.xiuzhen.utils.HttpHelper;

import okhttp3.Request;

public class DrugOperationServiceImpl implements DrugOperationService {

    @Override
    public void drugInfo(String drugId, String memberId, final BaseListener listener) {
        // Builds the parameters from the two ids. HashMap accepts null, so a null drugId or
        // memberId is put into the map as it is and passed on to HttpHelper.
        Map map = new HashMap();
        map.put("drugId", drugId);
        map.put("memberId", memberId);

        HttpHelper.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Drug/drugInfo", new BaseCallBack<DrugInfoBean>() {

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
            public void onSuccess(DrugInfoBean drugInfoBean) {
                handleSuccess(drugInfoBean);
            }

            private void handleSuccess(DrugInfoBean drugInfoBean) {
                listener.onSuccess(drugInfoBean);
            }
        }, map);
    }

    @Override
    public void drugOperate(Map map, final BaseListener listener) {
        // Forwards the caller's map unchanged and hands the parsed BaseBean on without inspecting
        // its code.
        HttpHelper.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Drug/drugOperate", new BaseCallBack<BaseBean>() {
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
            public void onSuccess(BaseBean baseBean) {
                handleSuccess(baseBean);
            }

            private void handleSuccess(BaseBean baseBean) {
                listener.onSuccess(baseBean);
            }
        }, map);
    }
}
