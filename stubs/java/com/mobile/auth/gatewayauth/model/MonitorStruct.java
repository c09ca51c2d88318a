/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): what it records about one request for its monitoring.
 */
package com.mobile.auth.gatewayauth.model;

public class MonitorStruct {
    private String action, cache, carrierFailedResultData, authSdkCode;

    public String getAction() { return action; }
    public void setCache(String cache) { this.cache = cache; }
    public void setCarrierFailedResultData(String data) { carrierFailedResultData = data; }
    public void setAuthSdkCode(String code) { authSdkCode = code; }
}
