/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): how a request task joins the queue: added to the list, or covering it.
 */
package com.mobile.auth.strategy;

public enum QueueMode {
    LIST, COVER
}
