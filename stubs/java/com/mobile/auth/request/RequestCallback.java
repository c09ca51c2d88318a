/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the callback of a request task (kept by the task, not called, here).
 */
package com.mobile.auth.request;

public interface RequestCallback<T extends RequestResult> {
    void onResult(T result);
}
