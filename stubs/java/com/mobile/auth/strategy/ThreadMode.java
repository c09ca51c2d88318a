/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the thread a request task runs on.
 */
package com.mobile.auth.strategy;

public enum ThreadMode {
    THREAD
}
