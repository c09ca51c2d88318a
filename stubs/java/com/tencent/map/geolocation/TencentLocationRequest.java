/* Stand-in for the Tencent Location SDK (TencentLocationSdk-openplatform 7.2.8): the options of a location
   request. The stand-in keeps them but does not act on them (see TencentLocationManager). */
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    public static final int REQUEST_LEVEL_NAME = 1;

    private long interval = 10_000;
    private int requestLevel = REQUEST_LEVEL_NAME;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }
}
