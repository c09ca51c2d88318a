/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): builds the JSON "result" text of a carrier outcome.
 */
package com.mobile.auth.gatewayauth.utils;

import com.google.gson.JsonObject;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static String buildResult(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("msg", msg);
        return o.toString();
    }
}
