/*
 * Runs a request over an HttpStack in a loop until it returns a response or throws. Each pass adds
 * conditional cache headers from the request's cache entry, performs the call and classifies the
 * status. A 304 is answered from the cached data, a 2xx passes the live body stream on unread, and
 * any other status is turned into an IOException so that it shares the error path. That path
 * retries timeouts and 401/403 replies through the request's RetryPolicy, which ends the loop by
 * throwing once it gives up, and turns other failures into a VolleyError subtype. A ByteArrayPool
 * supplies the buffers used when an error body is copied into memory.
 */
package com.fenrelor.syb.volley1.toolbox;

import android.os.SystemClock;
import android.util.Log;

import com.fenrelor.syb.volley1.AuthFailureError;
import com.fenrelor.syb.volley1.Cache;
import com.fenrelor.syb.volley1.Network;
import com.fenrelor.syb.volley1.NetworkError;
import com.fenrelor.syb.volley1.NetworkResponse;
import com.fenrelor.syb.volley1.NoConnectionError;
import com.fenrelor.syb.volley1.Request;
import com.fenrelor.syb.volley1.RetryPolicy;
import com.fenrelor.syb.volley1.ServerError;
import com.fenrelor.syb.volley1.TimeoutError;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.VolleyLog;
import com.fenrelor.syb.volley1.http.HttpResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpStatus;
import org.apache.http.conn.ConnectTimeoutException;

import okhttp3.internal.http.HttpDate;
import unnamed.Sources;

/**
 * A network performing Volley requests over an {@link HttpStack}.
 *
 */
public class BasicNetwork implements Network {
    public static final boolean DEBUG = VolleyLog.DEBUG;

    public static final String TAG = "BasicNetwork";

    public static final int SLOW_REQUEST_THRESHOLD_MS = 3000;

    /**
     * Byte budget for the default pool created by the one-argument constructor.
     */
    public static final int DEFAULT_POOL_SIZE = 4096;

    public final HttpStack mHttpStack;

    public final ByteArrayPool mPool;

    /**
     * @param httpStack HTTP stack to be used
     */
    public BasicNetwork(HttpStack httpStack) {
        // If a pool isn't passed in, then build a small default pool that will give us a lot of
        // benefit and not use too much memory.
        this(httpStack, new ByteArrayPool(DEFAULT_POOL_SIZE));
    }

    /**
     * @param httpStack HTTP stack to be used
     * @param pool      a buffer pool that improves GC performance in copy operations
     */
    public BasicNetwork(HttpStack httpStack, ByteArrayPool pool) {
        mHttpStack = httpStack;
        mPool = pool;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        long requestStart = SystemClock.elapsedRealtime();
        // Each retry goes round this loop again; it exits only by returning a response or when an
        // exception escapes, including the one the RetryPolicy throws when retries run out.
        while (true) {
            HttpResponse httpResponse = null;
            // Starts as an empty map so the error path still has headers to pass if reading them
            // never happened.
            Map<String, String> responseHeaders = Collections.emptyMap();
            try {
                // Gather headers.
                Map<String, String> headers = new HashMap<String, String>();
                // Adds If-None-Match and If-Modified-Since only when the request has a cache entry
                // holding those values; otherwise the map stays empty.
                addCacheHeaders(headers, request.getCacheEntry());
                httpResponse = mHttpStack.performRequest(request, headers);
                int statusCode = httpResponse.getResponseCode();
                Log.e(TAG, statusCode + "");

                responseHeaders = httpResponse.getHeaders();

                // Handle cache validation.
                if (statusCode == HttpStatus.SC_NOT_MODIFIED) {

                    Cache.Entry entry = request.getCacheEntry();
                    if (entry != null) {
                        // Fresh 304 headers are merged over the cached ones, so a header present
                        // in both takes the new value, and the cached body is replayed as the
                        // response data.
                        entry.responseHeaders.putAll(responseHeaders);

                        return new NetworkResponse(HttpStatus.SC_NOT_MODIFIED, entry.responseHeaders,
                                Sources.source(new ByteArrayInputStream(entry.data)), true,
                                SystemClock.elapsedRealtime() - requestStart);
                    }
                    // With no cache entry there is no body to replay, so the source is null.
                    return new NetworkResponse(HttpStatus.SC_NOT_MODIFIED, responseHeaders, null,
                            true, SystemClock.elapsedRealtime() - requestStart);
                }

                long time = SystemClock.elapsedRealtime() - requestStart;
                logSlowRequests(time, request, statusCode);

                // A 404 or a 302, for example, throws here and is handled in the IOException
                // branch below, with httpResponse already set.
                if (statusCode < 200 || statusCode > 299) {
                    throw new IOException();
                }
                // The body stream is wrapped but neither read nor closed here; whoever parses the
                // response must consume and close it.
                return new NetworkResponse(statusCode, responseHeaders,
                        Sources.source(httpResponse.getInputStream()), false,
                        SystemClock.elapsedRealtime() - requestStart);
            } catch (SocketTimeoutException e) {
                // Socket and connect timeouts go to the retry policy; if it allows another
                // attempt, the loop repeats with the same request.
                attemptRetryOnException("socket", request, new TimeoutError());
            } catch (ConnectTimeoutException e) {
                attemptRetryOnException("connection", request, new TimeoutError());
            } catch (MalformedURLException e) {
                // A bad URL cannot succeed on retry, so it is thrown unchecked and ends the loop.
                throw new RuntimeException("Bad URL " + request.getUrl(), e);
            } catch (IOException e) {
                int statusCode = 0;
                NetworkResponse networkResponse = null;
                // With no response object the failure happened before any reply, so it is reported
                // as no connection.
                if (httpResponse == null)
                    throw new NoConnectionError(e);

                statusCode = httpResponse.getResponseCode();
                VolleyLog.e("Unexpected response code %d for %s", statusCode, request.getUrl());

                if (httpResponse.getInputStream() == null)
                    throw new NetworkError((NetworkResponse) null);

                // The error body is read whole, which closes its connection.
                byte[] body;
                try {
                    body = streamToBytes(httpResponse);
                } catch (IOException readError) {
                    throw new NetworkError(readError);
                }
                networkResponse = new NetworkResponse(statusCode, responseHeaders,
                        Sources.source(new ByteArrayInputStream(body)), false,
                        SystemClock.elapsedRealtime() - requestStart);

                // Only 401 and 403 are retried, as auth failures; any other status, such as 500,
                // becomes a ServerError at once.
                if (statusCode == HttpStatus.SC_UNAUTHORIZED || statusCode == HttpStatus.SC_FORBIDDEN) {
                    attemptRetryOnException("auth",
                            request, new AuthFailureError(networkResponse));
                } else {
                    throw new ServerError(networkResponse);
                }
            }
        }
    }

    /**
     * Logs requests that took over SLOW_REQUEST_THRESHOLD_MS to complete.
     */
    private void logSlowRequests(long requestLifetime, Request<?> request,
                                 int statusCode) {
        // Logs every request when DEBUG is set and otherwise only those over 3000 ms, so a 3500 ms
        // request is always logged and a 2000 ms one only under DEBUG.
        if (DEBUG || requestLifetime > SLOW_REQUEST_THRESHOLD_MS) {
            VolleyLog.d("HTTP response for request=<%s> [lifetime=%d],  [rc=%d], [retryCount=%s]",
                    request, requestLifetime, statusCode, request.getRetryPolicy().getCurrentRetryCount());
        }
    }

    /**
     * Attempts to prepare the request for a retry. If there are no more attempts remaining in the
     * request's retry policy, a timeout exception is thrown.
     *
     * @param request the request to retry
     */
    public static void attemptRetryOnException(String logPrefix,
                                                Request<?> request, VolleyError exception) throws VolleyError {
        RetryPolicy retryPolicy = request.getRetryPolicy();
        // Read before retry() so that the markers show the timeout in force for the attempt that
        // just failed.
        int oldTimeout = request.getTimeoutMs();

        try {
            retryPolicy.retry(exception);
        } catch (VolleyError e) {
            request.addMarker(
                    String.format("%s-timeout-giveup [timeout=%s]", logPrefix, oldTimeout));
            // Rethrowing ends performRequest's loop with the policy's error.
            throw e;
        }
        // Returning normally tells the caller's loop to try again.
        request.addMarker(String.format("%s-retry [timeout=%s]", logPrefix, oldTimeout));
    }

    private void addCacheHeaders(Map<String, String> headers, Cache.Entry entry) {
        // If there's no cache entry, we're done.
        if (entry == null) {
            return;
        }

        if (entry.etag != null) {
            headers.put("If-None-Match", entry.etag);
        }

        // Zero or less means no known modification time, so the header is skipped.
        if (entry.lastModified > 0) {
            Date refTime = new Date(entry.lastModified);
            headers.put("If-Modified-Since", HttpDate.format(refTime));
        }
    }

    public void logError(String what, String url, long start) {
        long now = SystemClock.elapsedRealtime();
        // Elapsed time is now minus start, so a start of 1000 and a now of 1250 logs 250 ms.
        VolleyLog.v("HTTP ERROR(%s) %d ms to fetch %s", what, (now - start), url);
    }

    /**
     * Reads the contents of an InputStream into a byte[], and closes it.
     */
    private byte[] streamToBytes(HttpResponse httpResponse) throws ServerError, IOException {

        long contentLength = httpResponse.getContentLength();

        // Bodies declared larger than 20 MiB (10 * 2 * 1024 * 1024 = 20,971,520 bytes) are not
        // copied, and null is returned.
        if (contentLength > 10 * 2 * 1024 * 1024) {
            VolleyLog.d("contentLength is so large so return stream %d ", contentLength);
            return null;
        }

        PoolingByteArrayOutputStream bytes =
                new PoolingByteArrayOutputStream(mPool, (int) contentLength);
        // The copy buffer is borrowed from the pool and given back in the finally block, even when
        // reading fails.
        byte[] buffer = mPool.getBuf(1024);
        InputStream in = httpResponse.getInputStream();
        try {
            if (null == in) {
                throw new ServerError("response.getInputStream()= null");
            }
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }

            String str = new String(bytes.toByteArray(),0,bytes.size());
            System.out.println("str = " + str);
            // Returns a new array holding exactly the bytes written.
            return bytes.toByteArray();
        } finally {
            mPool.returnBuf(buffer);
            bytes.close();
            // Closing the stream here releases the error response body.
            if (in != null) in.close();
        }
    }

}
