package com.fyber.inneractive.sdk.cache.session;

import com.fyber.inneractive.sdk.cache.session.enums.b;

import java.util.HashMap;

/**
 * A queue for every type but NONE, each holding at most the cache's configured number of sessions.
 */
public class a extends HashMap<b, h> {

    public a(d_2 cache, int size) {
        super(size);
        int sessions = cache.a();
        for (b type : b.values()) {
            if (type != b.NONE) {
                put(type, new h(sessions));
            }
        }
    }
}
