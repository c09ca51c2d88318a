/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the carrier-vendor query answer (JSON, field names as written).
 */
package com.mobile.auth.gatewayauth.model.psc_info_upload;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class AllRBInfo {
    private PnsVendorQueryResponse response;

    /** Null when the text is not such an answer. */
    public static AllRBInfo fromJson(String json) {
        try {
            return new Gson().fromJson(json, AllRBInfo.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public PnsVendorQueryResponse getResponse() { return response; }
}
