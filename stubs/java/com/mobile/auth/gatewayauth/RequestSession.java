/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): one login request; a session stays valid (the stand-in never abandons one).
 */
package com.mobile.auth.gatewayauth;

public class RequestSession {
    public boolean isValid() {
        return true;
    }
}
