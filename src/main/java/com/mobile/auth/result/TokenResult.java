/*
 * Carries a token string and an enabled flag. Unlike the other simple results, isReady reads the
 * public ready field, which starts false. No setter exists for ready, so only direct assignment
 * can change it.
 */
package com.mobile.auth.result;

import com.mobile.auth.gatewayauth.ExceptionReporter;
import com.mobile.auth.request.RequestResult;

public class TokenResult extends RequestResult {
    public String token;

    public boolean ready = false;

    public boolean enabled;

    /**
     * enabled is given up front, while token stays null until setToken is called.
     */
    public TokenResult(boolean abRes, boolean enabled) {
        super(abRes);
        this.enabled = enabled;
    }

    public String getToken() {
        try {
            return token;
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
        return null;
    }

    public void setToken(String token) {
        try {
            this.token = token;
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

    @Override
    public boolean isReady() {
        try {
            return ready;
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
        return false;
    }
}
