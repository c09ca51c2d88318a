/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): its carrier-auth manager (passed along, not called, here).
 */
package com.mobile.auth.gatewayauth.manager;

public class AuthManager {
}
