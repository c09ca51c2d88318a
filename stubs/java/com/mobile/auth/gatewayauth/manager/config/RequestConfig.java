/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): a carrier request's configuration (passed along, not read, here).
 */
package com.mobile.auth.gatewayauth.manager.config;

public class RequestConfig {
}
