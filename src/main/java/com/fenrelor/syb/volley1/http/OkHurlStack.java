/*
 * Translates a Request into an OkHttp call, runs it synchronously on the calling worker thread,
 * and wraps status, headers and body stream in an HttpResponse. Each call derives a client from
 * the shared one with this request's timeout for both connecting and reading. A derived OkHttp
 * client keeps sharing the original's connection pool.
 */
package com.fenrelor.syb.volley1.http;

import com.fenrelor.syb.volley1.AuthFailureError;
import com.fenrelor.syb.volley1.Request;
import com.fenrelor.syb.volley1.toolbox.HttpStack;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import unnamed.HttpClient;

/** An HttpStack over OkHttp, with the request's current timeout for connecting and reading. */
public class OkHurlStack implements HttpStack {
    private final HttpClient mClient;

    public OkHurlStack(HttpClient client) {
        mClient = client;
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        // Put in last, so additionalHeaders win over the request's own headers of the same key.
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) builder.header(header.getKey(), header.getValue());
        // Only POST gets a body; any other method goes out as the builder's default GET.
        if (request.getMethod() == Request.Method.POST) {
            byte[] body = request.getBody();
            builder.post(RequestBody.create(MediaType.parse(request.getBodyContentType()),
                    body == null ? new byte[0] : body));
        }
        int timeoutMs = request.getTimeoutMs();
        // execute throws IOException on transport failure; an error status still returns normally.
        okhttp3.Response response = mClient.getClient().newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS).readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build().newCall(builder.build()).execute();
        // Case-insensitive keys let later lookups such as Content-Length or ETag match whatever
        // case the server used; for a repeated header, response.header keeps only the last value.
        Map<String, String> responseHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String name : response.headers().names()) responseHeaders.put(name, response.header(name));
        ResponseBody body = response.body();
        // The body stream is left open for the caller; contentLength is -1 when the server gave
        // none.
        return new HttpResponse(response.code(), responseHeaders, body.contentLength(), body.byteStream());
    }
}
