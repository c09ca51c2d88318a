/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the key of a cached carrier result (passed along, not read, here).
 */
package com.mobile.auth.gatewayauth.manager.base;

public class CacheKey {
}
