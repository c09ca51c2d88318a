/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): part of the carrier-vendor query answer.
 */
package com.mobile.auth.gatewayauth.model.psc_info_upload;

public class Result {
    private ModuleList module_list;
    private String code;

    public ModuleList getModule_list() { return module_list; }
    public String getCode() { return code; }
}
