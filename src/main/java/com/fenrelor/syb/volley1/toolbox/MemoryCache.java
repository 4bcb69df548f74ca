/*
 * An LRU map shared by all queue workers; both methods lock it because workers call them
 * concurrently.
 */
package com.fenrelor.syb.volley1.toolbox;

import com.fenrelor.syb.volley1.Cache;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the maxEntries most recently used answers in memory. */
public class MemoryCache implements Cache {
    private final Map<String, Entry> mEntries;

    public MemoryCache(final int maxEntries) {
        // The true flag orders by access, so even get reorders entries, which is why get is locked
        // too. After each put the least recently used entry goes once size passes maxEntries: with
        // 64, the 65th distinct key evicts one.
        mEntries = new LinkedHashMap<String, Entry>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Entry> eldest) {
                return size() > maxEntries;
            }
        };
    }

    @Override
    public synchronized Entry get(String key) {
        return mEntries.get(key);
    }

    @Override
    public synchronized void put(String key, Entry entry) {
        mEntries.put(key, entry);
    }
}
