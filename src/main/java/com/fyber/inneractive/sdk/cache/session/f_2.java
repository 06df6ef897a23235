/*
 * Holds the current session's record for each ad type and serializes them into one JSON object,
 * keyed by type name.
 */
package com.fyber.inneractive.sdk.cache.session;

import com.fyber.inneractive.sdk.cache.session.enums.b;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The current session: each type's record.
 */
public class f_2 {
    public HashMap<b, e_2> a = new HashMap<>();

    public JSONObject a() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<b, e_2> entry : a.entrySet()) {
            // Each value always carries both count and time.
            json.put(entry.getKey().name(), entry.getValue().a(true, true));
        }
        return json;
    }
}
