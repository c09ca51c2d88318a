/*
 * Task producing a ConfigRuleResult. Unlike the other tasks here, it uses QueueMode.COVER and a
 * fixed tag, so all its instances report the same tag. The caller supplies the handler, timeout
 * and result class.
 */
package com.mobile.auth.task;

import com.mobile.auth.gatewayauth.ExceptionReporter;
import com.mobile.auth.request.RequestCallback;
import com.mobile.auth.request.RequestHandler;
import com.mobile.auth.request.RequestTask;
import com.mobile.auth.result.ConfigRuleResult;
import com.mobile.auth.strategy.QueueMode;
import com.mobile.auth.strategy.ReuseMode;
import com.mobile.auth.strategy.ThreadMode;

/**
 * 配置覆盖任务
 */
public class CoverRequestTask extends RequestTask<ConfigRuleResult> {
    /**
     * Constant shared by every instance and returned unchanged by getTag.
     */
    public static final String TAG = "com.mobile.auth.y.a";

    public CoverRequestTask(RequestCallback<ConfigRuleResult> callback, RequestHandler<ConfigRuleResult> request, long timeout, Class<ConfigRuleResult> resultClass) {
        super(callback, request, ThreadMode.THREAD, ReuseMode.USE_PREV, QueueMode.COVER, timeout, resultClass);
    }

    @Override
    public String getTag() {
        try {
            return TAG;
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
        return null;
    }
}
