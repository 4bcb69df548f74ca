/*
 * The checked exception used for every request failure.
 */
package com.fenrelor.syb.volley1;

public class VolleyError extends Exception {
    /** The answer that caused the error, if any. */
    public final NetworkResponse networkResponse;

    /**
     * Only the NetworkResponse constructor sets networkResponse; all others leave it null, so
     * readers must check it.
     */
    public VolleyError() {
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        networkResponse = response;
    }

    public VolleyError(String message) {
        super(message);
        networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }
}
