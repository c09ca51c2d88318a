/*
 * Stand-in for the crash shield bundled with the Aliyun number-auth SDK (one-key login): it would upload
 * the SDK's crashes; here it keeps its settings and writes reported exceptions to the log.
 */
package com.nirvana.tools.crashshield;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class CrashSdk {
    private static final CrashSdk INSTANCE = new CrashSdk();
    private volatile CrashConfig config;
    private volatile String id;

    public static CrashSdk getInstance() {
        return INSTANCE;
    }

    public void updateConfig(CrashConfig config) {
        this.config = config;
    }

    public void init(Context context, String id, List<String> bundles, List<String> threads) {
        this.id = id;
    }

    public void uploadException(Thread thread, Throwable error) {
        Log.w("CrashSdk", "exception in " + (thread == null ? "?" : thread.getName()) + " (" + id + ")", error);
    }
}
