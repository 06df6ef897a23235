/*
 * Keeps a map from each enum b value to an h collection of e_2 entries, plus an f_2 in field a.
 * Entries can be added one at a time under lock d, or copied in bulk from another f_2. The whole
 * state can be written out as JSON. The limit on the number of sessions comes from IAConfigManager
 * settings.
 */
package com.fyber.inneractive.sdk.cache.session;

import com.fyber.inneractive.sdk.cache.session.enums.b;
import com.fyber.inneractive.sdk.config.IAConfigManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class d_2 {
    public f_2 a = new f_2();
    public final Object c = new Object();
    public final Object d = new Object();
    public HashMap<b, h> b_3;
    public a e;

    public d_2(int size, a listener) {
        // The map is built by the class a in this package, with this cache and size passed in.
        this.b_3 = new com.fyber.inneractive.sdk.cache.session.a(this, size);
        this.e = listener;
    }

    /**
     * Types with no entry in the map are dropped silently; the insertion is done while holding
     * lock d.
     */
    public final void a(b type, e_2 session) {
        synchronized(this.d) {
            h queue = this.b_3.get(type);
            if (queue != null) {
                queue.add(session);
            }

        }
    }

    /**
     * Skips NONE and any session that is null or whose a field is 0; the rest go through the
     * locked single-entry add.
     */
    public final void a(f_2 source) {
        for (b type : b.values()) {
            if (type != b.NONE) {
                e_2 session = source.a.get(type);
                if (session != null && session.a != 0) {
                    this.a(type, session);
                }
            }
        }

    }

    /**
     * Writes currentSession first, then one array per map key named by the enum constant's name.
     * Any exception stops the loop, and the JSON built so far is returned.
     */
    public static JSONObject a(d_2 cache) {
        JSONObject json = new JSONObject();

        try {
            json.put("currentSession", cache.a.a());
            for (Map.Entry<b, h> entry : cache.b_3.entrySet()) {
                JSONArray array = new JSONArray();
                b type = entry.getKey();
                for (e_2 session : entry.getValue()) {
                    array.put(session.a(true, true));
                }

                json.put(type.name(), array);
            }
        } catch (Exception e) {
        }

        return json;
    }

    // Configured number of sessions, falling back to 5 when missing, invalid or negative
    public int a() {
        com.fyber.inneractive.sdk.config.h config = IAConfigManager.L.v_2.b;
        String defaultValue = Integer.toString(5);
        String value = config.a.containsKey("number_of_sessions") ? config.a.get("number_of_sessions") : defaultValue;

        int sessions = 5;
        try {
            // For example, a value of "abc" fails to parse and leaves 5, "-3" parses but is then
            // replaced by 5, and "10" returns 10.
            sessions = Integer.parseInt(value);
        } catch (Throwable e) {
        }

        return sessions >= 0 ? sessions : 5;
    }

    public interface a {
        void a(d_2 cache, boolean flag, JSONObject json);
    }
}
