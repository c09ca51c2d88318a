/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): one carrier's access settings.
 */
package com.mobile.auth.gatewayauth.model;

public class VendorConfig {
    private String requestId, vendorAccessId, vendorAccessSecret, vendorKey;

    public void setRequestId(String requestId) { this.requestId = requestId; }
    public void setVendorAccessId(String id) { vendorAccessId = id; }
    public void setVendorAccessSecret(String secret) { vendorAccessSecret = secret; }
    public String getVendorKey() { return vendorKey; }
    public void setVendorKey(String key) { vendorKey = key; }
}
