/*
 * Marks a result that can go stale; TaskQueue.dispatch checks it before delivering.
 */
package com.mobile.auth.requestqueue;

public interface Expirable {

    boolean isExpired();

}
