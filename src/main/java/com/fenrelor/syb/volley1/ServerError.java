/*
 * A VolleyError built from a response, a message or a cause; FileDownLoadRequest wraps its
 * IOExceptions in the cause form.
 */
package com.fenrelor.syb.volley1;

/** The server answered with an error status, or its answer could not be read. */
public class ServerError extends VolleyError {
    public ServerError(NetworkResponse response) {
        super(response);
    }

    public ServerError(String message) {
        super(message);
    }

    public ServerError(Throwable cause) {
        super(cause);
    }
}
