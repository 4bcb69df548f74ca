/*
 * An entry stores the body bytes, the validators and the headers. responseHeaders ignores key
 * case, so "ETag" and "etag" find the same value.
 */
package com.fenrelor.syb.volley1;

import java.util.Map;
import java.util.TreeMap;

/** Answers kept by cache key, revalidated through their ETag or Last-Modified date. */
public interface Cache {
    Entry get(String key);

    void put(String key, Entry entry);

    class Entry {
        public byte[] data;
        public String etag;
        public long lastModified;
        public Map<String, String> responseHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    }
}
