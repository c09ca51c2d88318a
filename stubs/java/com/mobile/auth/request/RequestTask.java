/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): a request task with its callback, handler, modes, timeout and result class; the stand-in
 * only holds them (no task queue runs them).
 */
package com.mobile.auth.request;

import com.mobile.auth.strategy.QueueMode;
import com.mobile.auth.strategy.ReuseMode;
import com.mobile.auth.strategy.ThreadMode;

public abstract class RequestTask<T extends RequestResult> {
    public final RequestCallback<T> callback;
    public final RequestHandler<T> handler;
    public final ThreadMode threadMode;
    public final ReuseMode reuseMode;
    public final QueueMode queueMode;
    public final long timeout;
    public final Class<T> resultClass;

    public RequestTask(RequestCallback<T> callback, RequestHandler<T> handler, ThreadMode threadMode, ReuseMode reuseMode,
                       QueueMode queueMode, long timeout, Class<T> resultClass) {
        this.callback = callback;
        this.handler = handler;
        this.threadMode = threadMode;
        this.reuseMode = reuseMode;
        this.queueMode = queueMode;
        this.timeout = timeout;
        this.resultClass = resultClass;
    }

    public abstract String getTag();
}
