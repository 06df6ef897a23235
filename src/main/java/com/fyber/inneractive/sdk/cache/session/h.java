package com.fyber.inneractive.sdk.cache.session;

import java.util.PriorityQueue;

/**
 * One type's past sessions, oldest at the head. Holds at most a sessions; adding more drops the
 * oldest.
 */
public class h extends PriorityQueue<e_2> {
    private final int a;

    public h(int max) {
        this.a = max;
    }

    @Override
    public boolean offer(e_2 session) {
        super.offer(session);
        while (size() > a) {
            poll();
        }
        return true;
    }
}
