/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): where the task queue runs a task and delivers its result.
 */
package com.mobile.auth.strategy;

public enum ThreadStrategy {
    THREAD, THREAD_MAIN, SAME_WITH_CALLABLE
}
