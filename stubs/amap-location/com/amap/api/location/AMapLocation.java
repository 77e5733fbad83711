/*
 * Stand-in for AMap's location fix (com.amap.api.location): a Location with AMap's error code and
 * text (0 and "success" for a fix) and the city of the place, "" when it has none.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    int errorCode;
    String errorInfo = "success";
    String city = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }
}
