/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): part of the carrier-vendor query answer.
 */
package com.mobile.auth.gatewayauth.model.psc_info_upload;

public class PnsVendorQueryResponse {
    private Result result;
    private String request_id;

    public Result getResult() { return result; }
    public String getRequest_id() { return request_id; }
}
