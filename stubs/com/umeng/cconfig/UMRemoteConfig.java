/*
 * Replacement for Umeng's remote config: the value that the console would publish for a key is read, on every call,
 * from the JVM system property "cconfig." + key (for example -Dcconfig.Banner=0.3); an unset key gives null.
 */
package com.umeng.cconfig;

public class UMRemoteConfig {
    private static final UMRemoteConfig instance = new UMRemoteConfig();

    public static UMRemoteConfig getInstance() {
        return instance;
    }

    public void setConfigSettings(RemoteConfigSettings configSettings) {
        // values are always read afresh, which is the only mode that GameUtils sets
    }

    public String getConfigValue(String key) {
        return System.getProperty("cconfig." + key);
    }
}
