/*
 * Built from a response when one arrived, or from the underlying cause when none did.
 */
package com.fenrelor.syb.volley1;

public class NetworkError extends VolleyError {
    public NetworkError(NetworkResponse response) {
        super(response);
    }

    public NetworkError(Throwable cause) {
        super(cause);
    }
}
