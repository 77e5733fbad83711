/*
 * Sends each food request through the shared HttpClient instance. The caller's map goes in
 * unchanged as the request parameters, along with a callback typed to the expected response bean.
 * Each callback relays the client's hooks to the BaseListener: onBefore to onStart, onAfter to
 * onFinish, onError to onFail, and a parsed bean through a small handler to onSuccess. Only the
 * list handler inspects the bean before reporting; the detail and operate handlers pass it
 * straight through.
 */
package lss.com.xiuzhen.api.drug;

import java.util.Map;

import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseCallBack;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.bean.DrugFoodInfoBean;
import lss.com.xiuzhen.bean.DrugFoodListBean;
import lss.com.xiuzhen.utils.HttpClient;

import okhttp3.Request;

public class DrugFoodApiImpl implements DrugFoodApi {
    @Override
    public void getFoodList(Map maps, BaseListener listener) {
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Drug/foodList", new BaseCallBack<DrugFoodListBean>() {
            @Override
            public void onSuccess(DrugFoodListBean data) {
                handleList(data);
            }

            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int statusCode) {
                listener.onFinish();
            }

            // A list with 0 items goes to onFail with the message "no more data" and returns
            // early, so an empty list never reaches onSuccess; a list of 3 items goes to onSuccess
            // as is.
            public void handleList(DrugFoodListBean bean){
                if(bean.getData().getList().size()==0){
                    listener.onFail("没有更多数据");
                    return;
                }
                listener.onSuccess(bean);
            }

            @Override
            public void onError(String message) {
                listener.onFail(message);
            }
        },maps);
    }

    @Override
    public void getFoodInfo(Map maps, BaseListener listener) {
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Drug/foodInfo", new BaseCallBack<DrugFoodInfoBean>() {
            @Override
            public void onSuccess(DrugFoodInfoBean data) {
                handleInfo(data);
            }

            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int statusCode) {
                listener.onFinish();
            }

            public void handleInfo(DrugFoodInfoBean bean){
                listener.onSuccess(bean);
            }

            @Override
            public void onError(String message) {
                listener.onFail(message);
            }
        },maps);
    }

    @Override
    public void operateFood(Map maps, BaseListener listener) {
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Drug/foodOperate", new BaseCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                handleResult(data);
            }

            @Override
            public void onBefore(Request request) {
                listener.onStart();

            }

            @Override
            public void onAfter(int statusCode) {
                listener.onFinish();
            }

            public void handleResult(BaseBean bean){
                listener.onSuccess(bean);
            }

            @Override
            public void onError(String message) {
                listener.onFail(message);
            }
        },maps);
    }
}
