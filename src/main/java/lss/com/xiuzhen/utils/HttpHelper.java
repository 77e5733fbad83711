/*
 * The HTTP entry of the article, check and drug services. It hands every call on to HttpClient:
 * request as HttpClient.request, upload as its multipart post.
 */
package lss.com.xiuzhen.utils;

import java.io.File;
import java.util.List;
import java.util.Map;

import lss.com.xiuzhen.base.BaseCallBack;

public class HttpHelper {

    private static HttpHelper instance;

    public static synchronized HttpHelper getInstance() {
        if (instance == null) {
            instance = new HttpHelper();
        }
        return instance;
    }

    public void request(String url, BaseCallBack callBack, Map params) {
        HttpClient.getInstance().request(url, callBack, params);
    }

    public void upload(String url, Map params, List<File> files, BaseCallBack callBack) {
        HttpClient.getInstance().postWithFiles(url, params, files, callBack);
    }
}
