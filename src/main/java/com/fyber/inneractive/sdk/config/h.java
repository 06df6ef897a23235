package com.fyber.inneractive.sdk.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's settings, by name.
 */
public class h {
    public Map<String, String> a = new HashMap<>();
}
