/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): where the SDK's internals report a caught exception; logs it.
 */
package com.mobile.auth.gatewayauth;

import android.util.Log;

public final class ExceptionReporter {
    private ExceptionReporter() {
    }

    public static void report(Throwable t) {
        Log.w("AuthSDK", "caught", t);
    }
}
