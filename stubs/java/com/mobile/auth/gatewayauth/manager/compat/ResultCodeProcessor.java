/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): turns a carrier's result code into the SDK's (the stand-in's helper keeps codes as they are).
 */
package com.mobile.auth.gatewayauth.manager.compat;

public interface ResultCodeProcessor {
    String convertCode(String code);
}
