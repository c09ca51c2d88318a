/*
 * Stand-in for the crash shield bundled with the Aliyun number-auth SDK (one-key login): its settings
 * (version and custom information), made by a builder.
 */
package com.nirvana.tools.crashshield;

import java.util.HashMap;

public class CrashConfig {
    public final String versionInfo;
    public final HashMap<String, Object> customInfo;

    private CrashConfig(Builder b) {
        versionInfo = b.versionInfo;
        customInfo = b.customInfo;
    }

    public static Builder newCrashConfig() {
        return new Builder();
    }

    public static final class Builder {
        private String versionInfo;
        private HashMap<String, Object> customInfo;

        public Builder versionInfo(String info) {
            versionInfo = info;
            return this;
        }

        public Builder customInfo(HashMap<String, Object> info) {
            customInfo = info;
            return this;
        }

        public CrashConfig build() {
            return new CrashConfig(this);
        }
    }
}
