/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): one carrier's encrypted access settings in the vendor query answer.
 */
package com.mobile.auth.gatewayauth.model.psc_info_upload;

public class Module {
    private String vendor_access_id, vendor_access_secret, vendor_key;

    public String getVendor_access_id() { return vendor_access_id; }
    public String getVendor_access_secret() { return vendor_access_secret; }
    public String getVendor_key() { return vendor_key; }
}
