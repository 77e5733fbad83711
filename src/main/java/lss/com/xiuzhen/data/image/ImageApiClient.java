/*
 * Sends three image requests through the shared HttpClient instance and turns each request's
 * callbacks into BaseListener calls. Every request maps onBefore to onStart, onAfter to onFinish
 * and onError to onFail, so the listener's start, finish and fail calls follow whatever HttpClient
 * fires. The upload and drug info calls check the response code and hand on only the data part.
 * The save call passes the whole bean on without any check.
 */
package lss.com.xiuzhen.data.image;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseCallBack;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.bean.ImageDrugInfoBean;
import lss.com.xiuzhen.bean.UploadPicBean;
import lss.com.xiuzhen.utils.HttpClient;

import okhttp3.Request;

public class ImageApiClient implements ImageApi {

    @Override
    public void uploadPicture(String memberId, File file, final BaseListener listener) {
        // A raw Map, as the interface declares, holding the two form fields that are sent along
        // with the file.
        Map params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("imageKey", "picture");
        List<File> files = new ArrayList<>();
        files.add(file);
        // The picture travels as a one-element file list beside the memberId and imageKey fields.
        HttpClient.getInstance().postWithFiles("http://203.0.113.1:9096/calmevex/api.php/Image/uploadPicture", params, files, new BaseCallBack<UploadPicBean>() {

            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int statusCode) {
                // onFinish is forwarded from onAfter, and the status code is dropped.
                listener.onFinish();
            }

            @Override
            public void onError(String errMessage) {
                // Errors reported by HttpClient reach onFail, the same listener path as a rejected
                // response code.
                listener.onFail(errMessage);
            }

            @Override
            public void onSuccess(UploadPicBean bean) {
                // Passes only the data part on to the listener when the code is 200; otherwise the
                // server message goes to onFail.
                if (bean.getCode() == 200)
                    listener.onSuccess(bean.getData());
                else
                    listener.onFail(bean.getMessage());
            }

        });
    }

    @Override
    public void savePicture(Map params, final BaseListener listener) {
        // Here params comes after the callback, the reverse of the postWithFiles order. Unlike the
        // other two calls, the whole BaseBean reaches onSuccess even when its code is not 200, so
        // checking the code is left to the listener.
        HttpClient.getInstance().post("http://203.0.113.1:9096/calmevex/api.php/Image/savePicture", new BaseCallBack<BaseBean>() {

            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int statusCode) {
                listener.onFinish();
            }

            @Override
            public void onError(String errMessage) {
                listener.onFail(errMessage);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                listener.onSuccess(bean);
            }

        }, params);
    }

    @Override
    public void queryDrugInfo(Map params, final BaseListener listener) {
        HttpClient.getInstance().post("http://203.0.113.1:9096/calmevex/api.php/Image/drugInfo", new BaseCallBack<ImageDrugInfoBean>() {

            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int statusCode) {
                listener.onFinish();
            }

            @Override
            public void onError(String errMessage) {
                listener.onFail(errMessage);
            }

            @Override
            public void onSuccess(ImageDrugInfoBean bean) {
                // Both conditions must hold, so onSuccess never receives null data. For example, a
                // code of 200 with no data part still ends in onFail with the server message.
                if (bean.getCode() == 200 && bean.getData() != null)
                    listener.onSuccess(bean.getData());
                else
                    listener.onFail(bean.getMessage());
            }

        }, params);
    }

}
