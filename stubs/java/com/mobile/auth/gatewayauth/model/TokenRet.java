/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the result it hands to TokenResultListener, as JSON.
 */
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class TokenRet {
    private static final Gson GSON = new Gson();
    private String vendorName;
    private String code;
    private String msg;
    private String requestId;
    private String token;

    /** Null when the text is not a TokenRet. */
    public static TokenRet fromJson(String json) {
        try {
            return GSON.fromJson(json, TokenRet.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public String toJsonString() {
        return GSON.toJson(this);
    }

    public void setVendorName(String vendorName) { this.vendorName = vendorName; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
