/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): a callback held by request results (held, not called, here).
 */
package com.mobile.auth.gatewayauth.manager.base;

public interface ResultCallback {
}
