/*
 * Request task that produces a CallbackResult through a CallbackRequestHandler built from the
 * given AuthManager and RequestConfig. It also stores a CacheKey and a string key for later
 * readers. Thread, reuse and queue modes are fixed here; only the callback, timeout and stored
 * values vary per instance.
 */
package com.mobile.auth.task;

import com.mobile.auth.gatewayauth.ExceptionReporter;
import com.mobile.auth.gatewayauth.manager.AuthManager;
import com.mobile.auth.gatewayauth.manager.base.CacheKey;
import com.mobile.auth.gatewayauth.manager.config.RequestConfig;
import com.mobile.auth.handler.CallbackRequestHandler;
import com.mobile.auth.request.RequestCallback;
import com.mobile.auth.request.RequestTask;
import com.mobile.auth.result.CallbackResult;
import com.mobile.auth.strategy.QueueMode;
import com.mobile.auth.strategy.ReuseMode;
import com.mobile.auth.strategy.ThreadMode;

import java.util.UUID;

public class CacheKeyRequestTask extends RequestTask<CallbackResult> {

    public CacheKey cacheKey;

    public String key;

    public CacheKeyRequestTask(AuthManager defaultOperator, RequestCallback<CallbackResult> callback,
            long timeout, CacheKey cacheKey, String key, RequestConfig config) {
        // A new CallbackRequestHandler is built for each task rather than being shared between
        // tasks.
        super(callback, new CallbackRequestHandler(defaultOperator, config), ThreadMode.THREAD, ReuseMode.USE_PREV, QueueMode.LIST,
                timeout, CallbackResult.class);
        this.cacheKey = cacheKey;
        this.key = key;
    }

    @Override
    public String getTag() {
        try {
            // A fresh random UUID on every call, so the tag differs between tasks and even between
            // two calls on one task.
            return UUID.randomUUID().toString();
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
        return null;
    }

}
