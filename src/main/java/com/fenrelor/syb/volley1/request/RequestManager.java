/*
 * Holds one HTTP client shared by two request queues, one for general requests and one for file
 * downloads, plus an image loader built on the general queue. getInstance creates the single
 * instance lazily from a Context and returns that same instance on later calls. getRequestManager
 * returns null until getInstance has run once. Callers add requests with an optional tag, which is
 * set on the request before it is queued, and can cancel general-queue requests by that tag.
 */
package com.fenrelor.syb.volley1.request;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenrelor.syb.volley1.Request;
import com.fenrelor.syb.volley1.RequestQueue;
import com.fenrelor.syb.volley1.http.OkHurlStack;
import com.fenrelor.syb.volley1.toolbox.ImageLoader;
import com.fenrelor.syb.volley1.toolbox.Volley;

import unnamed.HttpClient;

/**
 * 网络请求控制中心
 *
 */
public class RequestManager {
    public HttpClient mOkHttpClient;
    public RequestQueue mRequestQueue;
    public RequestQueue mDownloadQueue;
    public ImageLoader mImageLoader;

    public static RequestManager sManager;

    public static RequestManager getRequestManager() {
        return sManager;
    }

    public static RequestManager getInstance(Context context) {
        // The Context is used only on the first call; later calls ignore it.
        if (sManager == null)
            sManager = new RequestManager(context);
        return sManager;
    }

    public RequestManager(Context context) {
        HttpClient.Builder builder = new HttpClient().newBuilder();
        mOkHttpClient = builder.build();
        // The application context is used so the queues do not keep the caller's Context, and both
        // queues wrap the same client object, so they share its settings.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), new OkHurlStack(mOkHttpClient));
        mDownloadQueue = Volley.newRequestQueue(context.getApplicationContext(), new OkHurlStack(mOkHttpClient));
        // This cache never returns a bitmap and discards whatever it is given, so the loader gets
        // no cached images from it.
        mImageLoader = new ImageLoader(mRequestQueue, new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return null;
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {

            }
        });
    }

    public <T> void addRequest(Request<T> request) {
        // The request keeps the tag it already has.
        addRequest(request, request.getTag());
    }

    public <T> void addDownloadRequest(FileDownLoadRequest request) {
        // A null tag overwrites whatever tag the request already had.
        addDownloadRequest(request, null);
    }

    public <T> void addRequest(Request<T> request, Object tag) {
        if (request == null)
            return;
        // The tag is set before queuing so that cancelRequest can find the request by it.
        request.setTag(tag);
        mRequestQueue.add(request);
    }


    public <T> void addDownloadRequest(FileDownLoadRequest request, Object tag) {
        if (request == null)
            return;
        request.setTag(tag);
        mDownloadQueue.add(request);
    }

    /**
     * 较少使用，因为请求是在线程中执行的(一直在执行)，
     * 可能大部分都在请求过程中，无法取消
     */
    public void cancelRequest(Object tag) {
        // Only the general queue is searched; download requests with the same tag stay queued.
        mRequestQueue.cancelAll(tag);
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public HttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
