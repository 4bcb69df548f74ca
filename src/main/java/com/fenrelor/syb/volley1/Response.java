/*
 * Carries either a parsed result or an error from parseNetworkResponse to RequestQueue, which
 * reads the two public fields. The private constructor means only success and error can build one.
 */
package com.fenrelor.syb.volley1;

/** The parsed result of a request, or its error. */
public class Response<T> {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public final T result;
    public final VolleyError error;

    private Response(T result, VolleyError error) {
        this.result = result;
        this.error = error;
    }

    /** The queue caches answers itself (by their ETag or Last-Modified date), so cacheEntry is not used. */
    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<>(result, null);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<>(null, error);
    }

    /**
     * A success may still carry a null result.
     */
    public boolean isSuccess() {
        return error == null;
    }
}
