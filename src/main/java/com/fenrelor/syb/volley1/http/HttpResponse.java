/*
 * An immutable holder that an HttpStack fills from one HTTP answer for the network layer to read.
 */
package com.fenrelor.syb.volley1.http;

import java.io.InputStream;
import java.util.Map;

/** A status line, headers and the body stream of one HTTP answer. */
public class HttpResponse {
    private final int mResponseCode;
    private final Map<String, String> mHeaders;
    private final long mContentLength;
    private final InputStream mInputStream;

    /**
     * Values are kept as given, not copied; OkHurlStack passes a case-insensitive header map.
     */
    public HttpResponse(int responseCode, Map<String, String> headers, long contentLength, InputStream inputStream) {
        mResponseCode = responseCode;
        mHeaders = headers;
        mContentLength = contentLength;
        mInputStream = inputStream;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    /** -1 when unknown. */
    public long getContentLength() {
        return mContentLength;
    }

    /**
     * The same stream on every call, so the body can be read only once, by whoever takes it first.
     */
    public InputStream getInputStream() {
        return mInputStream;
    }
}
