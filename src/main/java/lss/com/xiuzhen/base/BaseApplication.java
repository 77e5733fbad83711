/*
 * The application. onCreate keeps the instance, adds Logger's Android adapter, gives the
 * okhttputils client HttpClient's OkHttpClient (so its requests take the same server setting) and
 * installs a crash handler that reports the stack trace through ErrorReportPresenter before the
 * previous handler runs. BaseActivity registers every activity here while it lives; location
 * holds the last AMap fix.
 */
package lss.com.xiuzhen.base;

import android.app.Activity;
import android.app.Application;

import com.amap.api.location.AMapLocation;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import lss.com.xiuzhen.contract.SimpleCallback;
import lss.com.xiuzhen.errorreport.ErrorReportPresenter;
import lss.com.xiuzhen.utils.HttpClient;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    private final List<Activity> activities = new ArrayList<>();
    public AMapLocation location;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        OkHttpUtils.initClient(HttpClient.getInstance().getClient());

        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                StringWriter trace = new StringWriter();
                throwable.printStackTrace(new PrintWriter(trace));
                new ErrorReportPresenter(new SimpleCallback() {
                    @Override
                    public void onCallback() {
                    }
                }).reportError(trace.toString());
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Called from BaseActivity.onDestroy: the activity is already finishing, so it is only
     * forgotten.
     */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
    }

    public int getActivitySize() {
        return activities.size();
    }
}
