/*
 * JSON request that sends a string body but does not turn the reply into an object. It reads the
 * whole body as text and keeps it in result together with the status code, then passes that text
 * to the listener on success. The response value itself is a null Void, so result is the only way
 * the body reaches callers. On a read failure the exception is printed and the method returns null
 * instead of an error response.
 */
package com.fenrelor.syb.volley1.request.lisenter;

import android.util.Log;

import com.fenrelor.syb.volley1.NetworkResponse;
import com.fenrelor.syb.volley1.Response;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.toolbox.HttpHeaderParser;
import com.fenrelor.syb.volley1.toolbox.JsonRequest;

import java.io.IOException;

import unnamed.BufferedSource;
import unnamed.Sources;

public class GsonRequestNoParse extends JsonRequest<Void>{
    public static final String TAG = "GsonRequestNoParse";
    /**
     * Both delivery methods call this without a null check, so it must be set.
     */
    public ResultListener listener;
    public String result;
    public int statusCode;

    public GsonRequestNoParse(int method, String url, String requestBody, ResultListener listener){
        super(method, url, requestBody, null, null);
        this.listener = listener;
    }


    @Override
    public Response<Void> parseNetworkResponse(NetworkResponse response) {
        try {
            BufferedSource bufferedSource = response.source;
            // Stored before the null-body check, so the code is kept even when reading fails.
            statusCode = response.statusCode;
            if (bufferedSource == null)
                throw new IOException("response content is null");

            byte[] data;
            try {
                data = Sources.buffer(bufferedSource).readByteArray();
            } finally {
                // The source is closed even if the read throws.
                bufferedSource.close();
            }
             String result = new String(data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            Log.d(TAG, "parseNetworkResponse: " + result);
            // Kept on the request because deliverResponse receives only a null Void and must pass
            // the text on from here.
            this.result = result;
            Log.d(TAG, "parseNetworkResponse: " + this.result);
            return Response.success(null,null);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
    public int getStatusCode(){
        return statusCode;
    }

    @Override
    public void deliverResponse(Void response) {
        listener.onSuccess(this, result);
    }

    @Override
    public void deliverError(VolleyError error) {
        listener.onFail(this, error);
    }


}
