/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the base of a task's result; ready once it holds a usable answer.
 */
package com.mobile.auth.request;

public abstract class RequestResult {
    public boolean abRes;

    public RequestResult(boolean abRes) {
        this.abRes = abRes;
    }

    public abstract boolean isReady();
}
