/*
 * Stand-in for AMap's location options (com.amap.api.location): how often a fix is reported
 * (2 s unless set) and whether it carries the city. The device stand-in has one place, so every
 * mode reports the same.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    long interval = 2000;
    boolean needAddress = true;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }
}
