/*
 * Task producing a TokenResult with a fixed tag, LIST queue mode and a fixed 5000L timeout;
 * callers supply only the callback and handler.
 */
package com.mobile.auth.task;

import com.mobile.auth.gatewayauth.ExceptionReporter;
import com.mobile.auth.request.RequestCallback;
import com.mobile.auth.request.RequestHandler;
import com.mobile.auth.request.RequestTask;
import com.mobile.auth.result.TokenResult;
import com.mobile.auth.strategy.QueueMode;
import com.mobile.auth.strategy.ReuseMode;
import com.mobile.auth.strategy.ThreadMode;

/**
 * 标签请求类
 */
public class TagRequestTask extends RequestTask<TokenResult> {
    /**
     * Every instance reports this same tag, unlike the UUID-tagged tasks.
     */
    public static final String TAG = "com.mobile.auth.y.b";

    public TagRequestTask(RequestCallback<TokenResult> callback, RequestHandler<TokenResult> request) {
        // The timeout is hard-coded at 5000L rather than taken from the caller.
        super(callback, request, ThreadMode.THREAD, ReuseMode.USE_PREV, QueueMode.LIST, 5000L, TokenResult.class);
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
