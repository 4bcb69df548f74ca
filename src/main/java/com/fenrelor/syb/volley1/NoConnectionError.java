/*
 * Only a cause is stored, since this constructor takes no response.
 */
package com.fenrelor.syb.volley1;

/** No answer arrived at all. */
public class NoConnectionError extends NetworkError {
    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
