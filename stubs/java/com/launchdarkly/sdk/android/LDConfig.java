// Stand-in for LaunchDarkly Android SDK (com.launchdarkly:launchdarkly-android-client-sdk): not served by the registry; holds only the members this project calls.
package com.launchdarkly.sdk.android;

import java.util.Map;

public class LDConfig {
    private final String mobileKey;

    private LDConfig(String mobileKey) {
        this.mobileKey = mobileKey;
    }

    public String getMobileKey() { return mobileKey; }

    public static class Builder {
        public enum AutoEnvAttributes { Enabled, Disabled }

        private String mobileKey;

        public Builder(AutoEnvAttributes autoEnvAttributes) {}

        public Builder mobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        /**
         * The secondary keys and generateAnonymousKeys below are dropped here, while the SDK keeps
         * both in the built config.
         */
        public Builder secondaryMobileKeys(Map<String, String> secondaryMobileKeys) {
            return this;
        }

        public Builder generateAnonymousKeys(boolean generateAnonymousKeys) {
            return this;
        }

        public LDConfig build() {
            return new LDConfig(mobileKey);
        }
    }
}
