/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): how the task queue merges a new task: added to the list, or covering it.
 */
package com.mobile.auth.strategy;

public enum MergeStrategy {
    LIST, COVER
}
