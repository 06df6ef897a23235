/*
 * Exercises the session cache: merging a finished session into per-type queues, its JSON output,
 * the cap on queue length and how number_of_sessions is read.
 */
package com.fyber.inneractive.sdk.cache.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.fyber.inneractive.sdk.cache.session.enums.b;
import com.fyber.inneractive.sdk.config.IAConfigManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class d_2Test {
    /**
     * One static settings map shared by all tests, so each test sets or removes number_of_sessions
     * itself.
     */
    private final Map<String, String> settings = IAConfigManager.L.v_2.b.a;

    @Test
    public void mergedSessionLandsInItsTypesQueuesAndIsWrittenAsJson() throws Exception {
        settings.remove("number_of_sessions");
        d_2.a listener = (source, flag, json) -> { };
        d_2 cache = new d_2(4, listener);
        assertSame(listener, cache.e);
        cache.a.a.put(b.REWARDED, record(1, 100));
        f_2 finished = new f_2();
        finished.a.put(b.BANNER, record(2, 10));
        finished.a.put(b.INTERSTITIAL, record(0, 20));
        // NONE has no queue, so its record must not create one.
        finished.a.put(b.NONE, record(3, 30));

        cache.a(finished);

        assertFalse(cache.b_3.containsKey(b.NONE));
        JSONObject json = d_2.a(cache);
        assertEquals(1, json.getJSONObject("currentSession").getJSONObject("REWARDED").getInt("count"));
        JSONArray banners = json.getJSONArray("BANNER");
        assertEquals(1, banners.length());
        assertEquals(2, banners.getJSONObject(0).getInt("count"));
        // The INTERSTITIAL record's count is 0, and the test expects it not to be queued; REWARDED
        // lives only in the current session.
        assertEquals(0, json.getJSONArray("INTERSTITIAL").length());
        assertEquals(0, json.getJSONArray("REWARDED").length());
    }

    @Test
    public void queueKeepsAtMostNumberOfSessionsDroppingTheOldest() {
        settings.put("number_of_sessions", "2");
        d_2 cache = new d_2(4, null);
        for (long time : new long[]{30, 10, 20}) {
            // Queues order by time, so after 30 and 10, adding 20 makes three and drops the head,
            // 10, leaving 20 and 30.
            cache.a(b.BANNER, record(1, time));
        }

        List<Long> times = new ArrayList<>();
        for (e_2 session : cache.b_3.get(b.BANNER)) {
            times.add(session.b);
        }
        // A priority queue iterates in heap order, not sorted.
        times.sort(null);
        assertEquals(List.of(20L, 30L), times);
    }

    @Test
    public void numberOfSessionsFallsBackToFiveWhenMissingInvalidOrNegative() {
        // Built before the setting changes: the count is read anew on each call.
        d_2 cache = new d_2(4, null);
        settings.remove("number_of_sessions");
        assertEquals(5, cache.a());
        settings.put("number_of_sessions", "many");
        assertEquals(5, cache.a());
        settings.put("number_of_sessions", "-1");
        assertEquals(5, cache.a());
        settings.put("number_of_sessions", "0");
        // Zero is kept; only negative or unparsable values fall back.
        assertEquals(0, cache.a());
    }

    private static e_2 record(int count, long time) {
        e_2 record = new e_2();
        record.a = count;
        record.b = time;
        return record;
    }
}
