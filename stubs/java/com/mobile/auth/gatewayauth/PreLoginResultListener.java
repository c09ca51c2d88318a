/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the listener of a pre-login (number mask prefetch) for a vendor.
 */
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
