/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the base of a wrapper around an optional SDK. The only optional SDK wrapped
 * here is the crash shield, so "available" says whether com.nirvana.tools.crashshield.CrashSdk is present.
 */
package com.mobile.auth.sdk;

public abstract class OptionalSdk {
    protected static final boolean available = present("com.nirvana.tools.crashshield.CrashSdk");

    private static boolean present(String className) {
        try {
            Class.forName(className, false, OptionalSdk.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public abstract String getClassName();
}
