/*
 * Carries an enabled flag and a ResultCallback as the outcome of a request. isReady is fixed at
 * false, unlike TokenResult, whose readiness comes from a field. Both fields are public, so they
 * may be set directly or through the setters.
 */
package com.mobile.auth.result;

import com.mobile.auth.gatewayauth.ExceptionReporter;
import com.mobile.auth.gatewayauth.manager.base.ResultCallback;
import com.mobile.auth.request.RequestResult;

public class CallbackResult extends RequestResult {

    public boolean enabled;

    public ResultCallback callback;


    /**
     * Only the superclass flag is set here; enabled starts false and callback null until the
     * setters run.
     */
    public CallbackResult(boolean abRes) {
        super(abRes);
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

    /**
     * Always false, whatever enabled and callback hold.
     */
    @Override
    public boolean isReady() {
        return false;
    }

}
