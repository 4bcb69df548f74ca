/*
 * Builds a ready queue: a 64-entry memory cache, a BasicNetwork over the given stack, and workers
 * already started so requests can be added at once.
 */
package com.fenrelor.syb.volley1.toolbox;

import android.content.Context;

import com.fenrelor.syb.volley1.RequestQueue;

public class Volley {
    private static final int CACHE_ENTRIES = 64;

    /** A started queue over stack, with an in-memory cache. */
    public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
        RequestQueue queue = new RequestQueue(new MemoryCache(CACHE_ENTRIES), new BasicNetwork(stack));
        queue.start();
        return queue;
    }
}
