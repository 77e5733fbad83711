/*
 * Implements each user call by sending one request through the shared HttpClient singleton to a
 * fixed endpoint, and adapts the resulting BaseCallBack events to the caller's BaseListener. Every
 * callback maps onBefore to onStart and onAfter to onFinish, dropping the status code, and passes
 * error messages to onFail. Most methods forward the parsed bean unchecked, so the listener must
 * read its code. Only listCollectedPapers, uploadInfo and checkUpload test for code 200
 * themselves. Two methods attach files through requestWithFiles, which takes the map and files
 * before the callback, whereas request takes the callback first and the map last.
 */
package app.calmevex.user;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseCallBack;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.bean.ArticleBean;
import lss.com.xiuzhen.bean.CheckUploadListBean;
import lss.com.xiuzhen.bean.CollectionDrugBean;
import lss.com.xiuzhen.bean.CommentMsgListBean;
import lss.com.xiuzhen.bean.DrugFoodListBean;
import lss.com.xiuzhen.bean.GracefulListBean;
import lss.com.xiuzhen.bean.MemberFootBean;
import lss.com.xiuzhen.bean.PictureUploadBean;
import lss.com.xiuzhen.bean.SystemMessageBean;
import lss.com.xiuzhen.bean.UploadInfoBean;
import lss.com.xiuzhen.bean.UserInfoBean;
import lss.com.xiuzhen.utils.HttpClient;

import okhttp3.Request;

/**
 * Holds no fields. Each call builds a new anonymous callback that captures only the listener it
 * was given, so calls made with different listeners share nothing in this class.
 */
public class UserApiImpl implements UserApi {

    /**
     * Sends the caller's map as the request parameters and hands the whole SystemMessageBean to
     * onSuccess without reading its code, so the listener decides whether that code means success.
     */
    @Override
    public void listMessages(final BaseListener baseListener,HashMap map) {
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/User/messageList",new BaseCallBack<SystemMessageBean>(){
            @Override
            public void onBefore(Request request) {
                baseListener.onStart();
            }

            @Override
            public void onAfter(int code) {
                baseListener.onFinish();
            }

            @Override
            public void onSuccess(SystemMessageBean systemMessageBean) {
                baseListener.onSuccess(systemMessageBean);

            }

            @Override
            public void onError(String errorMsg) {
                baseListener.onFail(errorMsg);
            }
        },map);
    }

    /**
     * Follows the same pattern for the comment list: the CommentMsgListBean reaches onSuccess as
     * parsed, with no code check here.
     */
    @Override
    public void listComments(final BaseListener baseListener, HashMap map) {
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/User/commentList",new BaseCallBack<CommentMsgListBean>(){

            @Override
            public void onBefore(Request request) {
                baseListener.onStart();
            }

            @Override
            public void onAfter(int code) {
                baseListener.onFinish();
            }

            @Override
            public void onSuccess(CommentMsgListBean commentMsgListBean) {
                baseListener.onSuccess(commentMsgListBean);
            }

            @Override
            public void onError(String errorMsg) {
                baseListener.onFail(errorMsg);
            }
        },map);
    }

    /**
     * Is the only list call here that filters on the response code before passing on the whole
     * bean.
     */
    @Override
    public void listCollectedPapers(final BaseListener baseListener, HashMap map) {
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/User/collectPaper",new BaseCallBack<GracefulListBean>(){

            @Override
            public void onBefore(Request request) {
                baseListener.onStart();
            }

            @Override
            public void onAfter(int code) {
                baseListener.onFinish();
            }

            @Override
            public void onSuccess(GracefulListBean gracefulListBean) {
                // Only a code of exactly 200 counts as success. For example, code 200 sends the
                // entire GracefulListBean to onSuccess, while any other code, such as 500, sends
                // just the bean's message string to onFail. The listener therefore gets either a
                // bean or a string, depending on the code.
                if (gracefulListBean.getCode() == 200){
                    baseListener.onSuccess(gracefulListBean);
                }else {
                    baseListener.onFail(gracefulListBean.getMessage());
                }

            }

            @Override
            public void onError(String errorMsg) {
                baseListener.onFail(errorMsg);
            }
        },map);

    }

    /**
     * Forwards the parsed DrugFoodListBean unchecked. The listener must inspect its code itself.
     */
    @Override
    public void listCollectedDrugFood(HashMap map, final BaseListener baseListener) {
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/User/collectDrugFood",new BaseCallBack<DrugFoodListBean>(){

            @Override
            public void onBefore(Request request) {
                baseListener.onStart();
            }

            @Override
            public void onAfter(int code) {
                baseListener.onFinish();
            }

            @Override
            public void onSuccess(DrugFoodListBean drugFoodListBean) {
                baseListener.onSuccess(drugFoodListBean);
            }

            @Override
            public void onError(String errorMsg) {
                baseListener.onFail(errorMsg);
            }
        },map);
    }

    /**
     * Forwards the parsed CollectionDrugBean unchecked, in the same way as the drug-food list.
     */
    @Override
    public void listCollectedDrugs(HashMap map, final BaseListener baseListener) {
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/User/collectDrug",new BaseCallBack<CollectionDrugBean>(){

            @Override
            public void onBefore(Request request) {
                baseListener.onStart();
            }

            @Override
            public void onAfter(int code) {
                baseListener.onFinish();
            }

            @Override
            public void onSuccess(CollectionDrugBean collectedDrugs) {
                baseListener.onSuccess(collectedDrugs);
            }

            @Override
            public void onError(String errorMsg) {
                baseListener.onFail(errorMsg);
            }
        },map);
    }

    /**
     * Parses into ArticleBean, the same type that listMyArticles uses, so one listener handler can
     * serve both lists.
     */
    @Override
    public void listCollectedArticles(HashMap map, final BaseListener baseListener) {
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/User/collectArticle",new BaseCallBack<ArticleBean>(){

            @Override
            public void onBefore(Request request) {
                baseListener.onStart();
            }

            @Override
            public void onAfter(int code) {
                baseListener.onFinish();
            }

            @Override
            public void onSuccess(ArticleBean articleBean) {
                baseListener.onSuccess(articleBean);
            }

            @Override
            public void onError(String errorMsg) {
                baseListener.onFail(errorMsg);
            }
        },map);
    }

    /**
     * Differs from listCollectedArticles only in the endpoint. The ArticleBean is forwarded
     * without a code check.
     */
    @Override
    public void listMyArticles(HashMap map, final BaseListener baseListener) {
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/User/myArticle",new BaseCallBack<ArticleBean>(){

            @Override
            public void onBefore(Request request) {
                baseListener.onStart();
            }

            @Override
            public void onAfter(int code) {
                baseListener.onFinish();
            }

            @Override
            public void onSuccess(ArticleBean articleBean) {
                baseListener.onSuccess(articleBean);
            }

            @Override
            public void onError(String errorMsg) {
                baseListener.onFail(errorMsg);
            }
        },map);
    }

    /**
     * Posts the map together with the given files through requestWithFiles. Its argument order is
     * URL, map, files, callback, unlike request. The generic BaseBean result is passed on
     * unchecked.
     */
    @Override
    public void operateMemberWithFiles(HashMap map, List<File> files, final BaseListener listener) {
        HttpClient.getInstance().requestWithFiles("http://203.0.113.10:9096/calmevex/api.php/User/memberOperate", map, files, new BaseCallBack<BaseBean>() {

            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int code) {
                listener.onFinish();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                listener.onSuccess(baseBean);

            }

            @Override
            public void onError(String errorMsg) {
                listener.onFail(errorMsg);
            }
        });
    }

    /**
     * Targets the same member-operation endpoint as operateMemberWithFiles, but through request
     * with no files. The two methods differ only in whether files are attached.
     */
    @Override
    public void operateMember(HashMap map, final BaseListener listener) {
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/User/memberOperate", new BaseCallBack<BaseBean>() {

            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int code) {
                listener.onFinish();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                listener.onSuccess(baseBean);

            }

            @Override
            public void onError(String errorMsg) {
                listener.onFail(errorMsg);
            }
        },map);
    }

    /**
     * Returns the profile as a UserInfoBean. The whole bean goes to onSuccess without a code
     * check.
     */
    @Override
    public void getUserInfo(HashMap map, final BaseListener listener) {
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/User/userInfo",new BaseCallBack<UserInfoBean>(){

            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int code) {
                listener.onFinish();
            }

            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                listener.onSuccess(userInfoBean);
            }

            @Override
            public void onError(String errorMsg) {
                listener.onFail(errorMsg);
            }
        },map);
    }

    /**
     * Parses the footprint list into MemberFootBean. UserRecordApiImpl calls this same endpoint
     * but parses the response into OtherFootAndPICBean, so the two listeners receive different
     * types for one endpoint.
     */
    @Override
    public void listMemberFoot(HashMap map, final BaseListener listener) {
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/User/memberFoot", new BaseCallBack<MemberFootBean>() {

            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int code) {
                listener.onFinish();
            }

            @Override
            public void onSuccess(MemberFootBean memberFootBean) {
                listener.onSuccess(memberFootBean);

            }

            @Override
            public void onError(String errorMsg) {
                listener.onFail(errorMsg);
            }
        },map);
    }

    /**
     * Parses the upload list into PictureUploadBean. UserRecordApiImpl reads this endpoint into a
     * different bean type.
     */
    @Override
    public void listMemberUploads(HashMap map, final BaseListener listener) {
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/User/memberUpload", new BaseCallBack<PictureUploadBean>() {

            @Override
            public void onBefore(Request request) {
               listener.onStart();
            }

            @Override
            public void onAfter(int code) {
                listener.onFinish();
            }

            @Override
            public void onSuccess(PictureUploadBean pictureUploadBean) {
                listener.onSuccess(pictureUploadBean);
            }

            @Override
            public void onError(String errorMsg) {
                listener.onFail(errorMsg);
            }
        }, map);
    }

    /**
     * Sends profile changes with files through requestWithFiles, using the same argument order as
     * operateMemberWithFiles. The BaseBean is forwarded unchecked.
     */
    @Override
    public void changeUserInfo(HashMap map, List<File> files, final BaseListener listener) {
        HttpClient.getInstance().requestWithFiles("http://203.0.113.10:9096/calmevex/api.php/User/changeInfo", map, files,new BaseCallBack<BaseBean>() {
            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int code) {
                listener.onFinish();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                listener.onSuccess(baseBean);
            }

            @Override
            public void onError(String errorMsg) {
                listener.onFail(errorMsg);
            }
        });
    }

    /**
     * Checks the response code like listCollectedPapers, but on success it unwraps the payload.
     */
    @Override
    public void uploadInfo(HashMap map, final BaseListener listener) {
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/User/uploadInfo", new BaseCallBack<UploadInfoBean>() {
            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int code) {
                listener.onFinish();
            }

            @Override
            public void onSuccess(UploadInfoBean uploadInfoBean) {
                // With code 200, only getData() reaches onSuccess, not the bean, so the listener
                // receives the inner payload object. Any other code calls onFail with the bean's
                // message. For example, a bean with code 200 and some data produces
                // onSuccess(data).
                if (uploadInfoBean.getCode() == 200){
                    listener.onSuccess(uploadInfoBean.getData());
                }else {
                    listener.onFail(uploadInfoBean.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                listener.onFail(errorMsg);
            }
        },map);
    }

    /**
     * Accepts any Map rather than a HashMap and hands it straight to request as the parameters.
     */
    @Override
    public void checkUpload(Map map, final BaseListener listener) {
        HttpClient.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/User/checkUpload", new BaseCallBack<CheckUploadListBean>() {


            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int code) {
                listener.onFinish();
            }

            @Override
            public void onSuccess(CheckUploadListBean checkUploadListBean) {
                // Applies the same rule as uploadInfo: code 200 passes getData() to onSuccess, and
                // anything else passes getMessage() to onFail.
                if (checkUploadListBean.getCode() == 200){
                    listener.onSuccess(checkUploadListBean.getData());
                }else {
                    listener.onFail(checkUploadListBean.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                listener.onFail(errorMsg);
            }
        },map);
    }
}
