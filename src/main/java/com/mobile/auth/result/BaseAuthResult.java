/*
 * Holds a raw JSON response and the key used to decrypt values in it, plus a validity flag and
 * request id that subclasses set while parsing that JSON. Subclasses expose the parsed result as
 * vendor configurations through getVendorConfigs. Each accessor catches any Throwable, reports it
 * to ExceptionReporter and falls back to a default value.
 */
package com.mobile.auth.result;

import android.util.SparseArray;

import com.mobile.auth.gatewayauth.ExceptionReporter;
import com.mobile.auth.gatewayauth.model.VendorConfig;
import com.mobile.auth.request.RequestResult;

/**
 * 认证结果基类，保存json数据及解密用的key
 */
public abstract class BaseAuthResult extends RequestResult {
    /**
     * 是否有效
     */
    public boolean valid;

    public String requestId;

    /**
     * json字符串
     */
    public String json;

    public String key;

    /**
     * Stores json and key before any subclass constructor body runs, so a subclass such as
     * VendorConfigResult can parse them from its own constructor.
     */
    public BaseAuthResult(boolean abRes, String json, String key) {
        super(abRes);
        this.json = json;
        this.key = key;
    }

    public void setRequestId(String requestId) {
        try {
            this.requestId = requestId;
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
    }

    public void setValid(boolean valid) {
        try {
            this.valid = valid;
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
    }

    public boolean isValid() {
        try {
            return valid;
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
        return false;
    }


    public String getRequestId() {
        try {
            // A null request id comes back as an empty string, so callers see null only if the
            // reporting fallback below is reached.
            return requestId != null ? requestId : "";
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
        return null;
    }

    public String getJson() {
        try {
            return json;
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
        return null;
    }

    public String getKey() {
        try {
            return key;
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
        return null;
    }

    /**
     * Implementations map an integer vendor type to that vendor's configuration.
     */
    public abstract SparseArray<VendorConfig> getVendorConfigs();
}
