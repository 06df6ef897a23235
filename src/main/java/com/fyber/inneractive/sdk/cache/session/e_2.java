package com.fyber.inneractive.sdk.cache.session;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad type's record within one session. Records order oldest first.
 */
public class e_2 implements Comparable<e_2> {
    // Number of ads of this type in the session
    public int a;
    // When the session started, in milliseconds
    public long b = System.currentTimeMillis();

    public JSONObject a(boolean withCount, boolean withTime) throws JSONException {
        JSONObject json = new JSONObject();
        if (withCount) {
            json.put("count", a);
        }
        if (withTime) {
            json.put("time", b);
        }
        return json;
    }

    @Override
    public int compareTo(e_2 other) {
        return Long.compare(b, other.b);
    }
}
