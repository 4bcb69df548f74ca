/*
 * Pairs a RequestQueue with an ImageCache, whose URL-keyed interface lets callers supply their own
 * bitmap store.
 */
package com.fenrelor.syb.volley1.toolbox;

import android.graphics.Bitmap;

import com.fenrelor.syb.volley1.RequestQueue;

/** Image loading over a RequestQueue with an ImageCache in front. Nothing loads images through it yet. */
public class ImageLoader {
    public interface ImageCache {
        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);
    }

    private final RequestQueue mRequestQueue;
    private final ImageCache mCache;

    public ImageLoader(RequestQueue queue, ImageCache imageCache) {
        mRequestQueue = queue;
        mCache = imageCache;
    }
}
