/*
 * Stand-in for the Aliyun number-auth SDK (one-key login): the look of its auth page. The stand-in draws
 * no page, so the values are only kept.
 */
package com.mobile.auth.gatewayauth;

import android.widget.ImageView;

public class AuthUIConfig {
    private final Builder values;

    private AuthUIConfig(Builder values) {
        this.values = values;
    }

    public static class Builder {
        private int navColor, logBtnTextColor, privacyBaseColor, privacyColor, protocolGravity, statusBarColor;
        private String logoImgPath, logBtnText, privacyOneName, privacyOneUrl, privacyTwoName, privacyTwoUrl, sloganText;
        private ImageView.ScaleType logoScaleType;
        private boolean lightColor, privacyState, switchAccHidden;

        public Builder setNavColor(int color) { navColor = color; return this; }
        public Builder setLogoImgPath(String path) { logoImgPath = path; return this; }
        public Builder setLogoScaleType(ImageView.ScaleType type) { logoScaleType = type; return this; }
        public Builder setLogBtnText(String text) { logBtnText = text; return this; }
        public Builder setLogBtnTextColor(int color) { logBtnTextColor = color; return this; }
        public Builder setAppPrivacyOne(String name, String url) { privacyOneName = name; privacyOneUrl = url; return this; }
        public Builder setAppPrivacyTwo(String name, String url) { privacyTwoName = name; privacyTwoUrl = url; return this; }
        public Builder setAppPrivacyColor(int base, int color) { privacyBaseColor = base; privacyColor = color; return this; }
        public Builder setProtocolLayoutGravity(int gravity) { protocolGravity = gravity; return this; }
        public Builder setSloganText(String text) { sloganText = text; return this; }
        public Builder setStatusBarColor(int color) { statusBarColor = color; return this; }
        public Builder setLightColor(boolean light) { lightColor = light; return this; }
        public Builder setPrivacyState(boolean checked) { privacyState = checked; return this; }
        public Builder setSwitchAccHidden(boolean hidden) { switchAccHidden = hidden; return this; }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
