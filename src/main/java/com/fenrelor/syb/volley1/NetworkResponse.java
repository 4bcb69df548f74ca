/*
 * Holds one network answer. The body Source is wrapped through Sources.buffer at construction, so
 * it can be read as a BufferedSource.
 */
package com.fenrelor.syb.volley1;

import java.util.Map;

import unnamed.BufferedSource;
import unnamed.Source;
import unnamed.Sources;

/** A status, headers and the body as a stream (null when there is none), read once by the request. */
public class NetworkResponse {
    public final int statusCode;
    public final Map<String, String> headers;
    public final BufferedSource source;
    /**
     * notModified and networkTimeMs are taken as given; nothing here checks them against
     * statusCode.
     */
    public final boolean notModified;
    public final long networkTimeMs;

    public NetworkResponse(int statusCode, Map<String, String> headers, Source body, boolean notModified,
                           long networkTimeMs) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.source = body == null ? null : Sources.buffer(body);
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
    }
}
