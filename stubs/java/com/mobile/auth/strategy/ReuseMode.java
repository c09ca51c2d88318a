/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): whether a request task reuses a previous one's result.
 */
package com.mobile.auth.strategy;

public enum ReuseMode {
    USE_PREV
}
