/*
 * The transport OkHurlStack implements: one blocking call per request, returning status, headers
 * and an open body stream.
 */
package com.fenrelor.syb.volley1.toolbox;

import com.fenrelor.syb.volley1.AuthFailureError;
import com.fenrelor.syb.volley1.Request;
import com.fenrelor.syb.volley1.http.HttpResponse;

import java.io.IOException;
import java.util.Map;

/** Sends one request with its headers plus additionalHeaders. */
public interface HttpStack {
    HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError;
}
