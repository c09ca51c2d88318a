/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the application context, kept when PhoneNumberAuthHelper.getInstance is called.
 */
package com.mobile.auth.sdk;

import android.content.Context;

public final class ContextHolder {
    private static volatile Context context;

    private ContextHolder() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context c) {
        context = c;
    }
}
