package com.fyber.inneractive.sdk.config;

/**
 * Holds the SDK's configuration.
 */
public class IAConfigManager {
    public static final IAConfigManager L = new IAConfigManager();
    public a v_2 = new a();

    public static class a {
        // The settings
        public h b = new h();
    }
}
