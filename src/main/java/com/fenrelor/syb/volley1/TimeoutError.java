/*
 * A VolleyError with no message, cause or response attached.
 */
package com.fenrelor.syb.volley1;

public class TimeoutError extends VolleyError {
}
