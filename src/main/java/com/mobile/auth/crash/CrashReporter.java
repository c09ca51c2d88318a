/*
 * Lazily created, process-wide front for the crash library's singleton. The library instance is
 * fetched only when available is set. updateConfig, init and uploadException forward to it only in
 * that case and otherwise do nothing.
 */
package com.mobile.auth.crash;

import com.mobile.auth.sdk.ContextHolder;
import com.mobile.auth.sdk.OptionalSdk;
import com.nirvana.tools.crashshield.CrashSdk;

import java.util.List;

public class CrashReporter extends OptionalSdk {

    /**
     * volatile so the double-checked locking in getInstance shows other threads a fully
     * constructed instance.
     */
    public static volatile CrashReporter instance;
    public boolean enabled = true;
    public CrashSdk sdk;

    public CrashReporter() {
        if (available) {
            sdk = CrashSdk.getInstance();
        }
    }

    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    @Override
    public String getClassName() {
        return "com.nirvana.tools.crashshield.CrashSdk";
    }

    public void updateConfig(CrashConfigWrapper wrapper) {
        if (available) {
            // A null wrapper, or one built while unavailable, hands null to the library.
            sdk.updateConfig(wrapper == null ? null : wrapper.getConfig());
        }
    }

    public void init(String id, List<String> bundles, List<String> thread) {
        if (available) {
            sdk.init(ContextHolder.getContext(), id, bundles, thread);
        }
    }

    public void uploadException(Thread t, Throwable e) {
        if (available) {
            sdk.uploadException(t, e);
        }
    }

}
