package com.fyber.inneractive.sdk.cache.session;

import java.util.PriorityQueue;

/**
 * One type's past sessions, oldest at the head. Holds at most max sessions; adding more drops the
 * oldest.
 */
public class h extends PriorityQueue<e_2> {
    private final int max;

    public h(int max) {
        this.max = max;
    }

    @Override
    public boolean offer(e_2 session) {
        super.offer(session);
        while (size() > max) {
            poll();
        }
        return true;
    }
}
