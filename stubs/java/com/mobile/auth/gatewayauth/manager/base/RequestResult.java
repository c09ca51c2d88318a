/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the outcome of a carrier request.
 */
package com.mobile.auth.gatewayauth.manager.base;

public class RequestResult {
    private final String code, message, result, detailMessage, carrierResultData;
    private final boolean cached;

    public RequestResult(String code, String message, String result, String detailMessage, String carrierResultData, boolean cached) {
        this.code = code;
        this.message = message;
        this.result = result;
        this.detailMessage = detailMessage;
        this.carrierResultData = carrierResultData;
        this.cached = cached;
    }

    public String getCode() { return code; }
    public String getMessage() { return message; }
    public String getResult() { return result; }
    public String getDetailMessage() { return detailMessage; }
    public String getCarrierResultData() { return carrierResultData; }
    /** Same as getCarrierResultData(); one closure calls it by this name. */
    public String getCarrierFailedResultData() { return carrierResultData; }
    public boolean isCached() { return cached; }
}
