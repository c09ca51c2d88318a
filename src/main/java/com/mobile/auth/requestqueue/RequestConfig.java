/*
 * Bundles what one request needs: the waiting TimedTask, the ResultCallable that produces the
 * result, the thread, callback and merge strategies, and a timeout. Requests whose getTag() and
 * result class name match get the same cache key. TaskManager uses that key to share one TaskQueue
 * among them.
 */
package com.mobile.auth.requestqueue;

import android.text.TextUtils;

/**
 * Use: 任务通用配制信息
 */
public abstract class RequestConfig<T extends Expirable> {

    /**
     * Computed lazily by getCacheKey and reused afterwards.
     */
    public String cacheKey;

    /**
     * 超时时长(单位ms)
     */
    public long timeout = 500;

    public TimedTask<T> queue;
    public ResultCallable<T> callable;
    public com.mobile.auth.strategy.ThreadStrategy threadStrategy;
    public com.mobile.auth.strategy.CallbackStrategy callbackStrategy;
    public com.mobile.auth.strategy.MergeStrategy mergeStrategy;
    public String className;

    public RequestConfig(TimedTask<T> queue, ResultCallable<T> callable, com.mobile.auth.strategy.ThreadStrategy threadStrategy,
                         com.mobile.auth.strategy.CallbackStrategy callbackStrategy, com.mobile.auth.strategy.MergeStrategy mergeStrategy, long timeout,
                         Class<T> clazz) {
        this.queue = queue;
        this.callable = callable;
        this.threadStrategy = threadStrategy;
        this.callbackStrategy = callbackStrategy;
        this.mergeStrategy = mergeStrategy;
        // Timeouts of 500 ms or less keep the 500 ms default; for example, 300 gives 500 and 800
        // gives 800.
        if (timeout > 500) {
            this.timeout = timeout;
        }
        className = clazz.getName();
    }

    public abstract String getTag();

    /**
     * Has no 500 ms floor; TaskQueue.dispatch sets it to an elapsed time when rescheduling.
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public TimedTask<T> getQueue() {
        return queue;
    }

    public ResultCallable<T> getCallable() {
        return callable;
    }

    public com.mobile.auth.strategy.ThreadStrategy getThreadStrategy() {
        return threadStrategy;
    }

    public com.mobile.auth.strategy.CallbackStrategy getCallbackStrategy() {
        return callbackStrategy;
    }

    public com.mobile.auth.strategy.MergeStrategy getMergeStrategy() {
        return mergeStrategy;
    }

    public long getTimeout() {
        return timeout;
    }

    public String getCacheKey() {
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = Md5Digest.getInstance().digest(getTag() + className);
        }
        return cacheKey;
    }

}
