/*
 * A request is built with a method, a URL and an error listener, then configured through chained
 * setters that return Request<?>. A queue attaches itself through setRequestQueue. finish()
 * reports back to that queue only when one was attached. Subclasses supply parseNetworkResponse
 * and deliverResponse, while the base class builds the POST body from getParams and hands errors
 * to the listener.
 */
package com.fenrelor.syb.volley1;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

/** Base of all requests: what to send, how to parse the answer and whom to tell. */
public abstract class Request<T> {
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int mMethod;
    private final String mUrl;
    private final Response.ErrorListener mErrorListener;
    Object mTag;
    private boolean mShouldCache = true;
    /**
     * Volatile, so a cancel made on one thread is seen by a worker thread checking isCanceled().
     */
    private volatile boolean mCanceled;
    private Cache.Entry mCacheEntry;
    /**
     * Each request gets its own policy object, because the policy counts its own retries and grows
     * its own timeout.
     */
    private RetryPolicy mRetryPolicy = new DefaultRetryPolicy();
    private RequestQueue mRequestQueue;

    public Request(int method, String url, Response.ErrorListener listener) {
        mMethod = method;
        mUrl = url;
        mErrorListener = listener;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    /** GET answers are cached under their URL, others under method and URL. */
    public String getCacheKey() {
        // Example: a GET of "/a" keys as "/a", while a POST of "/a" keys as "1-/a".
        return mMethod == Method.GET ? mUrl : mMethod + "-" + mUrl;
    }

    public Request<?> setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public Object getTag() {
        return mTag;
    }

    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        mRetryPolicy = retryPolicy;
        return this;
    }

    public RetryPolicy getRetryPolicy() {
        return mRetryPolicy;
    }

    public int getTimeoutMs() {
        // Read from the policy each time, so the timeout grows as retries go by.
        return mRetryPolicy.getCurrentTimeout();
    }

    public Request<?> setShouldCache(boolean shouldCache) {
        mShouldCache = shouldCache;
        return this;
    }

    public boolean shouldCache() {
        return mShouldCache;
    }

    public Request<?> setCacheEntry(Cache.Entry entry) {
        mCacheEntry = entry;
        return this;
    }

    public Cache.Entry getCacheEntry() {
        return mCacheEntry;
    }

    /** After cancel() nothing is delivered. */
    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public void addMarker(String tag) {
        VolleyLog.v("%s %s", tag, this);
    }

    void setRequestQueue(RequestQueue requestQueue) {
        mRequestQueue = requestQueue;
    }

    void finish() {
        // A request never added to a queue has nothing to report.
        if (mRequestQueue != null) mRequestQueue.finish(this);
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    /** Form fields of a POST; null for none. */
    protected Map<String, String> getParams() throws AuthFailureError {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** The POST body: getParams() form-encoded, or null. */
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = getParams();
        // Both null and an empty map give no body at all, not an empty one.
        if (params == null || params.isEmpty()) return null;
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (body.length() > 0) body.append('&');
                // Keys and values are URL-encoded in UTF-8, so a space becomes + and & becomes
                // %26. Pairs follow the map's iteration order.
                body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            return body.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch is not expected to run.
            throw new RuntimeException(e);
        }
    }

    /** Runs on a worker thread. */
    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    /** Runs on the main thread. */
    protected abstract void deliverResponse(T response);

    /** Runs on the main thread. */
    public void deliverError(VolleyError error) {
        // Without a listener, the error is dropped.
        if (mErrorListener != null) mErrorListener.onErrorResponse(error);
    }

    @Override
    public String toString() {
        // Log lines show canceled requests with "[X]" and live ones with "[ ]".
        return (mCanceled ? "[X] " : "[ ] ") + mUrl + " " + mTag;
    }
}
