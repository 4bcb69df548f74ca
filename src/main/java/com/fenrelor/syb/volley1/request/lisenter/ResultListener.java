/*
 * Each callback gets the request back, so one listener can serve several requests and tell them
 * apart.
 */
package com.fenrelor.syb.volley1.request.lisenter;

import com.fenrelor.syb.volley1.Request;
import com.fenrelor.syb.volley1.VolleyError;

/** The raw body text of a request, or its error, on the main thread. */
public interface ResultListener {
    void onSuccess(Request<?> request, String result);

    void onFail(Request<?> request, VolleyError error);
}
