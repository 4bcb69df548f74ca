/*
 * Request whose response body is read in full as text and kept in the result field, along with the
 * status code, instead of being parsed into an object. parseNetworkResponse stores both, and
 * deliverResponse then hands result to the listener. The listener therefore sees the text from the
 * parse step rather than the response value, which is null. Read failures become a ServerError
 * sent through deliverError.
 */
package com.fenrelor.syb.volley1.request;

import com.fenrelor.syb.volley1.NetworkResponse;
import com.fenrelor.syb.volley1.Request;
import com.fenrelor.syb.volley1.Response;
import com.fenrelor.syb.volley1.ServerError;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;
import com.fenrelor.syb.volley1.toolbox.HttpHeaderParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import unnamed.BufferedSource;
import unnamed.Sources;

public class StatisticRequest extends Request {

    public ResultListener listener;
    public int statusCode;
    public String result;

    public StatisticRequest(int method, String url, ResultListener listener) {
        super(method, url, null);
        this.listener = listener;
    }

    @Override
    public void deliverResponse(Object response) {
        if (listener != null) {
            listener.onSuccess(this, result);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (listener != null) {
            listener.onFail(this, error);
        }

    }

    @Override
    public Response parseNetworkResponse(NetworkResponse response) {
        try {
            // Stored before the body checks, so the code is kept even when reading then fails.
            statusCode = response.statusCode;
            BufferedSource bufferedSource = response.source;
            // A missing body is turned into an IOException so that it follows the same ServerError
            // path as a failed read.
            if (bufferedSource == null)
                throw new IOException("response content is null");

            byte[] data;
            try {
                data = Sources.buffer(bufferedSource).readByteArray();
            } finally {
                // The source is closed whether or not the read succeeds.
                bufferedSource.close();
            }
            // The charset comes from the response headers, with UTF-8 used when they name none.
            result = new String(data,
                    HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(null,null);
        } catch (IOException e) {
            e.printStackTrace();
            return Response.error(new ServerError(e));
        }

    }

    public int getStatusCode(){
        return statusCode;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on each call, holding just this one header.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Encoding", "gzip");
        return headers;
    }


}
