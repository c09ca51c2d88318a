/*
 * Wraps the crash library's configuration so it can be built whether or not the library is usable.
 * The Builder forwards settings to the library builder only when the static available flag of
 * OptionalSdk is set. Otherwise it yields a wrapper holding a null config, which
 * CrashReporter.updateConfig passes on as null.
 */
package com.mobile.auth.crash;

import com.mobile.auth.sdk.OptionalSdk;
import com.nirvana.tools.crashshield.CrashConfig;

import java.util.HashMap;

public class CrashConfigWrapper extends OptionalSdk {

    public CrashConfig config;

    private CrashConfigWrapper(CrashConfig config) {
        this.config = config;
    }

    @Override
    public String getClassName() {
        return "com.nirvana.tools.crashshield.CrashConfig";
    }

    public CrashConfig getConfig() {
        // Returns null whenever available is false, even if a config was stored.
        if (available) {
            return config;
        }
        return null;
    }

    public static final class Builder {

        public CrashConfig.Builder builder;

        public Builder() {
            // builder stays null when unavailable, so both setters below do nothing.
            if (available) {
                builder = CrashConfig.newCrashConfig();
            }
        }

        public Builder setVersionInfo(String versionInfo) {
            if (builder != null) {
                builder.versionInfo(versionInfo);
            }
            return this;
        }

        public Builder setCustomInfo(HashMap<String, Object> customInfo) {
            if (builder != null) {
                builder.customInfo(customInfo);
            }
            return this;
        }

        public CrashConfigWrapper build() {
            if (available) {
                return new CrashConfigWrapper(builder.build());
            }
            return new CrashConfigWrapper(null);
        }

    }

}
