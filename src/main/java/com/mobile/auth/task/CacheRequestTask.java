/*
 * Task that runs a caller-supplied ManagerConfigRequestHandler to produce a ManagerConfigResult,
 * and keeps a name, CacheKey and key alongside it. Its modes match CacheKeyRequestTask: THREAD,
 * USE_PREV and LIST, with a timeout chosen by the caller.
 */
package com.mobile.auth.task;

import com.mobile.auth.gatewayauth.ExceptionReporter;
import com.mobile.auth.gatewayauth.manager.base.CacheKey;
import com.mobile.auth.handler.ManagerConfigRequestHandler;
import com.mobile.auth.request.RequestCallback;
import com.mobile.auth.request.RequestTask;
import com.mobile.auth.result.ManagerConfigResult;
import com.mobile.auth.strategy.QueueMode;
import com.mobile.auth.strategy.ReuseMode;
import com.mobile.auth.strategy.ThreadMode;

import java.util.UUID;

/**
 * 缓存请求类
 */
public class CacheRequestTask extends RequestTask<ManagerConfigResult> {

    /**
     * name, cacheKey and key are stored exactly as given, with no null checks.
     */
    public String name;

    public CacheKey cacheKey;

    public String key;

    public CacheRequestTask(String name, ManagerConfigRequestHandler request, RequestCallback<ManagerConfigResult> callback, long timeout,
            CacheKey cacheKey, String key) {
        super(callback, request, ThreadMode.THREAD, ReuseMode.USE_PREV, QueueMode.LIST, timeout, ManagerConfigResult.class);
        this.name = name;
        this.cacheKey = cacheKey;
        this.key = key;
    }

    @Override
    public String getTag() {
        try {
            // Random on every call, so this task's tags are never reused as a shared identity.
            return UUID.randomUUID().toString();
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
        return null;
    }

}
