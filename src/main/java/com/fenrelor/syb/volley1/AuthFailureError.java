/*
 * Carries the failing NetworkResponse through VolleyError's constructor.
 */
package com.fenrelor.syb.volley1;

/** 401 or 403. */
public class AuthFailureError extends VolleyError {
    public AuthFailureError(NetworkResponse response) {
        super(response);
    }
}
