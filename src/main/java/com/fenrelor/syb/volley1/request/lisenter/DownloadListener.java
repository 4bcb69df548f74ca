/*
 * Adds to ProgressListener the outcome callbacks that FileDownLoadRequest calls from
 * deliverResponse and deliverError.
 */
package com.fenrelor.syb.volley1.request.lisenter;

import com.fenrelor.syb.volley1.VolleyError;

import java.io.File;

/** A FileDownLoadRequest's outcome on the main thread; its progress (see ProgressListener) on the worker. */
public interface DownloadListener extends ProgressListener {
    void onSuccess(File file);

    void onFail(VolleyError error);
}
