/*
 * Implements ArticleService by sending each call to its own server endpoint through the HttpHelper
 * singleton and relaying the outcome to the caller's BaseListener. Every method wires its callback
 * the same way: onBefore becomes onStart, onAfter becomes onFinish, onError becomes onFail, and a
 * parsed reply becomes onSuccess. The three plain calls use HttpHelper.request with the parameter
 * map as the last argument. The two add calls use HttpHelper.upload, passing the map and a
 * one-element file list before the callback. Only articleInfo inspects the response code; the
 * others hand the whole parsed bean to the listener.
 */
package lss.com.xiuzhen.article;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lss.com.xiuzhen.base.BaseBean;
import lss.com.xiuzhen.base.BaseCallBack;
import lss.com.xiuzhen.base.BaseListener;
import lss.com.xiuzhen.bean.AddArticleBean;
import lss.com.xiuzhen.bean.ArticleBean;
import lss.com.xiuzhen.bean.ArticleDetailsBean;
import lss.com.xiuzhen.utils.HttpHelper;

import okhttp3.Request;

public class ArticleServiceImpl implements ArticleService {

    @Override
    public void articleList(final Map map, final BaseListener listener) {
        // The parsed ArticleBean is passed on whole with no code check, so any server status must
        // be read by the listener itself.
        HttpHelper.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Article/articleList", new BaseCallBack<ArticleBean>() {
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
            public void onSuccess(ArticleBean articleBean) {
                handleSuccess(articleBean);
            }

            private void handleSuccess(ArticleBean bean) {
                listener.onSuccess(bean);
            }
        }, map);
    }

    @Override
    public void articleInfo(final Map map, final BaseListener listener) {
        HttpHelper.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Article/articleInfo", new BaseCallBack<ArticleDetailsBean>() {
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
            public void onSuccess(ArticleDetailsBean detailsBean) {
                handleSuccess(detailsBean);
            }

            private void handleSuccess(ArticleDetailsBean detailsBean) {
                // A code of 200 delivers only the data part, not the bean. Any other code turns
                // into onFail with the server's message, even though the reply reached onSuccess.
                if (detailsBean.getCode() == 200) {
                    listener.onSuccess(detailsBean.getData());
                } else {
                    listener.onFail(detailsBean.getMessage());
                }
            }
        }, map);
    }

    @Override
    public void articleOperate(final Map map, final BaseListener listener) {
        // BaseCallBack is used without a type argument, so onSuccess receives a plain Object and
        // the listener gets it unchanged.
        HttpHelper.getInstance().request("http://203.0.113.10:9096/calmevex/api.php/Article/articleOperate", new BaseCallBack() {
            @Override
            public void onBefore(Request request) {
                listener.onStart();
            }

            @Override
            public void onAfter(int id) {
                listener.onFinish();
            }

            @Override
            public void onSuccess(Object response) {
                handleSuccess(response);
            }

            private void handleSuccess(Object response) {
                listener.onSuccess(response);
            }

            @Override
            public void onError(String msg) {
                listener.onFail(msg);
            }
        }, map);
    }

    @Override
    public void addArticle(Map map, File file, final BaseListener listener) {
        // upload takes a list of files, so the single file is wrapped in a list that always holds
        // exactly one entry.
        List<File> files = new ArrayList<>();
        files.add(file);
        // The argument order differs from request: the map and files come before the callback
        // here, and there is no trailing map.
        HttpHelper.getInstance().upload("http://203.0.113.10:9096/calmevex/api.php/Article/addArticle", map, files, new BaseCallBack<AddArticleBean>() {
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
            public void onSuccess(AddArticleBean addArticleBean) {
                handleSuccess(addArticleBean);
            }

            private void handleSuccess(AddArticleBean addArticleBean) {
                listener.onSuccess(addArticleBean);
            }
        });
    }

    @Override
    public void addArticleContent(Map map, File file, final BaseListener listener) {
        List<File> files = new ArrayList<>();
        files.add(file);
        // Same upload flow as addArticle, but the reply is parsed as a plain BaseBean and passed
        // on without checking its code.
        HttpHelper.getInstance().upload("http://203.0.113.10:9096/calmevex/api.php/Article/addArticleContent", map, files, new BaseCallBack<BaseBean>() {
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
        });
    }
}
