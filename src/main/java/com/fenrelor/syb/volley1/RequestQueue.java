/*
 * Accepts requests from any thread into one blocking queue that four daemon workers drain. For
 * each request a worker attaches any cached entry, sends it through the Network, stores cacheable
 * bodies, parses, then posts the outcome to the main thread. mCurrentRequests tracks each request
 * from add until finish so cancelAll can reach it. Callers, workers and the main thread all touch
 * it, so every access locks it. Nothing is processed until start has run.
 */
package com.fenrelor.syb.volley1;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.internal.http.HttpDate;
import unnamed.Sources;

/**
 * Runs requests on worker threads through a Network and delivers their results on the main thread.
 * A cached answer with an ETag or a Last-Modified date is revalidated: its entry goes on the request, so a 304 serves it.
 */
public class RequestQueue {
    private static final int THREAD_POOL_SIZE = 4;

    private final Set<Request<?>> mCurrentRequests = new HashSet<>();
    private final BlockingQueue<Request<?>> mQueue = new LinkedBlockingQueue<>();
    private final Cache mCache;
    private final Network mNetwork;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public RequestQueue(Cache cache, Network network) {
        mCache = cache;
        mNetwork = network;
    }

    /**
     * Each call starts four more workers; as daemons they never keep the process alive on their
     * own.
     */
    public void start() {
        for (int i = 0; i < THREAD_POOL_SIZE; i++) {
            Thread worker = new Thread(this::work, "Volley-" + i);
            worker.setDaemon(true);
            worker.start();
        }
    }

    public <T> Request<T> add(Request<T> request) {
        // Registered before it is queued, so a cancelAll right after add always finds it, even
        // before a worker takes it.
        request.setRequestQueue(this);
        synchronized (mCurrentRequests) {
            mCurrentRequests.add(request);
        }
        mQueue.add(request);
        return request;
    }

    /** Cancels every request in flight whose tag (as set by setTag) is tag. */
    public void cancelAll(Object tag) {
        if (tag == null) throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        synchronized (mCurrentRequests) {
            // Tags compare by identity, so an equal but distinct tag object cancels nothing.
            // Cancel only marks the request: a worker still takes it, and delivery is skipped.
            for (Request<?> request : mCurrentRequests) if (request.mTag == tag) request.cancel();
        }
    }

    void finish(Request<?> request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.remove(request);
        }
    }

    private void work() {
        while (true) {
            try {
                // take blocks while the queue is empty; an interrupt is the only way out, since
                // perform catches request failures itself.
                perform(mQueue.take());
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private <T> void perform(final Request<T> request) {
        // A request canceled before it starts is finished on this worker thread and gets no
        // callback at all.
        if (request.isCanceled()) {
            request.finish();
            return;
        }
        T result = null;
        VolleyError error = null;
        try {
            String key = request.getCacheKey();
            if (request.shouldCache()) request.setCacheEntry(mCache.get(key));
            NetworkResponse response = mNetwork.performRequest(request);
            String etag = response.headers.get("ETag");
            // HttpDate.parse yields null for an unparseable date, which then counts as no
            // Last-Modified.
            Date lastModified = response.headers.containsKey("Last-Modified") ? HttpDate.parse(response.headers.get("Last-Modified")) : null;
            // Stored only with caching on, for an answer that is not a 304, carries a validator
            // and has a body.
            if (request.shouldCache() && !response.notModified && (etag != null || lastModified != null) && response.source != null) {
                Cache.Entry entry = new Cache.Entry();
                // The network source can be read only once, so it is drained into memory and
                // closed, and the response is rebuilt below over the copied bytes; the parser then
                // sees exactly what was stored.
                entry.data = response.source.readByteArray();
                response.source.close();
                entry.etag = etag;
                if (lastModified != null) entry.lastModified = lastModified.getTime();
                entry.responseHeaders.putAll(response.headers);
                mCache.put(key, entry);
                response = new NetworkResponse(response.statusCode, response.headers,
                        Sources.source(new ByteArrayInputStream(entry.data)), false, response.networkTimeMs);
            }
            Response<T> parsed;
            try {
                parsed = request.parseNetworkResponse(response);
            } finally {
                // Closed even when parsing throws; parsers must finish reading inside
                // parseNetworkResponse.
                if (response.source != null) response.source.close();
            }
            result = parsed.result;
            error = parsed.error;
        } catch (VolleyError e) {
            error = e;
        } catch (Exception e) {
            // a parse that fails or returns no Response at all
            error = new VolleyError(e);
        }
        final T deliveredResult = result;
        final VolleyError deliveredError = error;
        // On the main thread finish runs first, so a request canceled meanwhile still leaves
        // mCurrentRequests but then gets neither callback.
        mMainHandler.post(() -> {
            request.finish();
            if (request.isCanceled()) return;
            if (deliveredError == null) request.deliverResponse(deliveredResult);
            else request.deliverError(deliveredError);
        });
    }
}
