/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): which callback the task queue keeps when a task repeats.
 */
package com.mobile.auth.strategy;

public enum CallbackStrategy {
    USE_NEW
}
