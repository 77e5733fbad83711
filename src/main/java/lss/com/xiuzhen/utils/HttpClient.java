/*
 * The app's HTTP client over one OkHttpClient. request sends the params as a GET query, post as a
 * form, requestWithFiles/postWithFiles as a multipart form whose files go under the field named by
 * the "imageKey" param ("file" when there is none). The callback hears onBefore, then onSuccess
 * with the body parsed by Gson into its mType (the body text itself when mType is String) or
 * onError, then onAfter with the HTTP status (0 when no response came), all on the main thread.
 * When the system property calmevex.server is set, an interceptor sends every request for the
 * app's own hosts to that base instead (serverUrl).
 */
package lss.com.xiuzhen.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import lss.com.xiuzhen.base.BaseCallBack;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {

    private static HttpClient instance;

    private final OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private HttpClient() {
        client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        return chain.proceed(request.newBuilder().url(serverUrl(request.url().toString())).build());
                    }
                })
                .build();
    }

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Moves a URL of 203.0.113.10, 203.0.113.1 or sc.ftqq.com to the base in the system property
     * calmevex.server, keeping path and query; any other URL, or any URL while the property is
     * unset, comes back unchanged.
     */
    public static String serverUrl(String url) {
        String base = System.getProperty("calmevex.server");
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (base == null || base.isEmpty() || httpUrl == null) {
            return url;
        }
        String host = httpUrl.host();
        if (!host.equals("203.0.113.10") && !host.equals("203.0.113.1") && !host.equals("sc.ftqq.com")) {
            return url;
        }
        String query = httpUrl.encodedQuery();
        return base.replaceAll("/+$", "") + httpUrl.encodedPath() + (query == null ? "" : "?" + query);
    }

    public void request(String url, BaseCallBack callBack, Map params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Object key : params.keySet()) {
            builder.addQueryParameter(String.valueOf(key), String.valueOf(params.get(key)));
        }
        execute(new Request.Builder().url(builder.build()).build(), callBack);
    }

    public void post(String url, BaseCallBack callBack, Map params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Object key : params.keySet()) {
            builder.add(String.valueOf(key), String.valueOf(params.get(key)));
        }
        execute(new Request.Builder().url(url).post(builder.build()).build(), callBack);
    }

    public void requestWithFiles(String url, Map params, List<File> files, BaseCallBack callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Object key : params.keySet()) {
            builder.addFormDataPart(String.valueOf(key), String.valueOf(params.get(key)));
        }
        String fileKey = params.containsKey("imageKey") ? String.valueOf(params.get("imageKey")) : "file";
        for (File file : files) {
            builder.addFormDataPart(fileKey, file.getName(),
                    RequestBody.create(MediaType.get("application/octet-stream"), file));
        }
        execute(new Request.Builder().url(url).post(builder.build()).build(), callBack);
    }

    public void postWithFiles(String url, Map params, List<File> files, BaseCallBack callBack) {
        requestWithFiles(url, params, files, callBack);
    }

    private void execute(final Request request, final BaseCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onBefore(request);
            }
        });
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callBack, 0, null, "网络连接失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        deliver(callBack, code, null, "服务器错误：" + code);
                    } else if (callBack.mType == String.class) {
                        deliver(callBack, code, body, null);
                    } else {
                        Object result = gson.fromJson(body, callBack.mType);
                        deliver(callBack, code, result, result == null ? "服务器没有返回数据" : null);
                    }
                } catch (Exception e) {
                    deliver(callBack, code, null, "数据解析失败：" + e.getMessage());
                }
            }
        });
    }

    /**
     * Hands the outcome to the main thread: onSuccess(result) when error is null, else
     * onError(error); onAfter(code) follows either.
     */
    @SuppressWarnings("unchecked")
    private void deliver(final BaseCallBack callBack, final int code, final Object result, final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callBack.onSuccess(result);
                } else {
                    callBack.onError(error);
                }
                callBack.onAfter(code);
            }
        });
    }
}
