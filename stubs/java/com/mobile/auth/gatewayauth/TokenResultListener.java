/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the listener that receives a TokenRet as JSON.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
