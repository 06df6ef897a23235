package com.fyber.inneractive.sdk.cache.session.enums;

/**
 * The ad types that sessions are kept for. NONE keeps none.
 */
public enum b {
    NONE,
    BANNER,
    INTERSTITIAL,
    REWARDED
}
