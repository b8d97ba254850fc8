/*
 * Replacement for Umeng's remote-config settings: UMRemoteConfig reads its values on every call, as auto-update asks.
 */
package com.umeng.cconfig;

public class RemoteConfigSettings {
    public static class Builder {
        public Builder setAutoUpdateModeEnabled(boolean autoUpdateModeEnabled) {
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings();
        }
    }
}
