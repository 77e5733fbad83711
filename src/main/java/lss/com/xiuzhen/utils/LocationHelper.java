/*
 * One AMap location client for the app. startLocation asks for a fix every few seconds and hands
 * each fix to the callback, after keeping it in BaseApplication.location; stopLocation ends the
 * updates and frees the client.
 */
package lss.com.xiuzhen.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import lss.com.xiuzhen.base.BaseApplication;

public class LocationHelper {

    private static LocationHelper instance;

    private AMapLocationClient client;

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public void startLocation(final LocationCallback callback) {
        stopLocation();
        client = new AMapLocationClient(BaseApplication.getInstance());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        option.setInterval(5000);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A failed attempt carries an error code and no position; only fixes go on.
                if (location != null && location.getErrorCode() == 0) {
                    BaseApplication.getInstance().location = location;
                    callback.onLocationUpdated(location);
                }
            }
        });
        client.startLocation();
    }

    public void stopLocation() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }

    public interface LocationCallback {
        void onLocationUpdated(AMapLocation location);
    }
}
