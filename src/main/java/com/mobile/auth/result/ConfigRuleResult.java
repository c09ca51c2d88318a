/*
 * Wraps a ConfigRule returned by a request, passing the boolean flag to the superclass; isReady is
 * fixed at false.
 */
package com.mobile.auth.result;

import com.mobile.auth.gatewayauth.ExceptionReporter;
import com.mobile.auth.gatewayauth.model.ConfigRule;
import com.mobile.auth.request.RequestResult;

public class ConfigRuleResult extends RequestResult {

    public ConfigRule configRule;

    /**
     * Leaves configRule null, which getConfigRule then returns as is.
     */
    public ConfigRuleResult(boolean abRes) {
        super(abRes);
    }

    public ConfigRuleResult(boolean abRes, ConfigRule configRule) {
        super(abRes);
        this.configRule = configRule;
    }

    public ConfigRule getConfigRule() {
        try {
            return configRule;
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
        return null;
    }

    @Override
    public boolean isReady() {
        return false;
    }

}
