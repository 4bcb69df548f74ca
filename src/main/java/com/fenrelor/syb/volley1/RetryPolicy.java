/*
 * A request's current timeout and retry count, plus the step that readies another attempt or
 * rethrows.
 */
package com.fenrelor.syb.volley1;

public interface RetryPolicy {
    int getCurrentTimeout();

    int getCurrentRetryCount();

    /** Prepares the next attempt, or throws error when none is left. */
    void retry(VolleyError error) throws VolleyError;
}
