/*
 * Bundles a ManagerConfig, an enabled flag and a ResultCallback as one request outcome, set after
 * construction through setters or the public fields. It carries the same enabled and callback pair
 * as CallbackResult, plus the config, and isReady is always false.
 */
package com.mobile.auth.result;

import com.mobile.auth.gatewayauth.ExceptionReporter;
import com.mobile.auth.gatewayauth.manager.base.ResultCallback;
import com.mobile.auth.gatewayauth.manager.config.ManagerConfig;
import com.mobile.auth.request.RequestResult;

public class ManagerConfigResult extends RequestResult {

    public ManagerConfig config;

    public boolean enabled;

    public ResultCallback callback;


    /**
     * Sets only the superclass flag; config and callback stay null and enabled stays false until
     * set.
     */
    public ManagerConfigResult(boolean abRes) {
        super(abRes);
    }

    public void setConfig(ManagerConfig config) {
        try {
            this.config = config;
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
    }

    public void setCallback(ResultCallback callback) {
        try {
            this.callback = callback;
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
    }

    public void setEnabled(boolean enabled) {
        try {
            this.enabled = enabled;
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
    }

    public boolean isEnabled() {
        try {
            return enabled;
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
        return false;
    }

    public ResultCallback getCallback() {
        try {
            return callback;
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
        return null;
    }

    public ManagerConfig getConfig() {
        try {
            return config;
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
        return null;
    }

    /**
     * Fixed false; readiness is not derived from config or enabled.
     */
    @Override
    public boolean isReady() {
        return false;
    }

}
