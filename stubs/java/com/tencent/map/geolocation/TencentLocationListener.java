/* Stand-in for the Tencent Location SDK (TencentLocationSdk-openplatform 7.2.8): receives fixes on the looper
   given at registration (the main looper by default). The stand-in never calls onStatusUpdate. */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
