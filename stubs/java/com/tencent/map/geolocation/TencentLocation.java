/* Stand-in for the Tencent Location SDK (TencentLocationSdk-openplatform 7.2.8): one position fix. */
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    /** Milliseconds since the epoch. */
    long getTime();

    String getAddress();

    String getProvince();

    String getCity();

    String getStreet();
}
