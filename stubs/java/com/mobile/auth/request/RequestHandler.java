/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): what performs a request task (kept by the task, not run, here).
 */
package com.mobile.auth.request;

public interface RequestHandler<T extends RequestResult> {
}
