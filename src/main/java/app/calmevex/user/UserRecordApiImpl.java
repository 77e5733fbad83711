/*
 * Fetches a member's footprint or upload list through the shared HttpClient, choosing the endpoint
 * from a boolean flag and relaying request events to a BaseListener. The two endpoints are the
 * ones UserApiImpl uses in listMemberFoot and listMemberUploads. Here, though, both responses are
 * parsed into the single OtherFootAndPICBean type.
 */
package app.calmevex.user;

import java.util.HashMap;

import lss.com.xiuzhen.base.BaseCallBack;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.bean.OtherFootAndPICBean;
import lss.com.xiuzhen.utils.HttpClient;

import okhttp3.Request;

public class UserRecordApiImpl implements UserRecordApi {

    @Override
    public void fetchFootOrUpload(HashMap map, boolean isFoot, final BaseListener listener) {
        // isFoot selects the footprint list, otherwise the upload list
        String url = isFoot ? "http://203.0.113.10:9096/calmevex/api.php/User/memberFoot"
                : "http://203.0.113.10:9096/calmevex/api.php/User/memberUpload";
        // The parsed bean goes to onSuccess without a code check, and the status code given to
        // onAfter is dropped.
        HttpClient.getInstance().request(url,new BaseCallBack<OtherFootAndPICBean>(){

            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int code) {
                listener.onFinish();
            }

            @Override
            public void onSuccess(OtherFootAndPICBean footAndPICBean) {
                listener.onSuccess(footAndPICBean);
            }

            @Override
            public void onError(String errorMsg) {
                listener.onFail(errorMsg);
            }
        },map);

    }
}
