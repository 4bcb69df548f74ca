/*
 * One call turns a request into a response, or throws a VolleyError.
 */
package com.fenrelor.syb.volley1;

public interface Network {
    NetworkResponse performRequest(Request<?> request) throws VolleyError;
}
