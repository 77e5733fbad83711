/*
 * Stand-in for AMap's location client (com.amap.api.location): the served SDK gives no dependable
 * fix on the device stand-in. The device's place is the system property device.location,
 * "lng,lat" or "lng,lat,city". startLocation reports it to the listener on the main thread at once
 * and then every interval until stopLocation. Like the SDK it reports a failure instead (an error
 * code) while the app may not use the location, or when the device has no place.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(fix());
            }
            handler.postDelayed(this, option.interval);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation fix() {
        AMapLocation location = new AMapLocation("lbs");
        String[] place = System.getProperty("device.location", "").split(",");
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            location.errorCode = 12;
            location.errorInfo = "缺少定位权限";
        } else if (place.length < 2) {
            location.errorCode = 13;
            location.errorInfo = "定位失败，设备没有位置";
        } else {
            location.setLongitude(Double.parseDouble(place[0].trim()));
            location.setLatitude(Double.parseDouble(place[1].trim()));
            location.setTime(System.currentTimeMillis());
            if (option.needAddress && place.length > 2) {
                location.city = place[2].trim();
            }
        }
        return location;
    }
}
