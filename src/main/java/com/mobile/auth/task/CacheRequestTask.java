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

    public String name;

    public CacheKey cacheKey;

    public String key;

    public CacheRequestTask(String key, ManagerConfigRequestHandler request, RequestCallback<ManagerConfigResult> ck, long to,
            CacheKey cacheKey1, String key1) {
        super(ck, request, ThreadMode.THREAD, ReuseMode.USE_PREV, QueueMode.LIST, to, ManagerConfigResult.class);
        this.name = key;
        this.cacheKey = cacheKey1;
        this.key = key1;
    }

    @Override
    public String getTag() {
        try {
            return UUID.randomUUID().toString();
        } catch (Throwable ex) {
            ExceptionReporter.report(ex);
        }
        return null;
    }

}
