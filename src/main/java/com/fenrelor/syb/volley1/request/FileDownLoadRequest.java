/*
 * Streams a GET response body to disk on the worker thread and reports the outcome to a
 * DownloadListener on the main thread. The copy loop checks mPause and isCanceled before every
 * read, so pause from the UI thread or a cancel stops it within one read of at most 8192 bytes.
 * Caching is turned off in the constructor so RequestQueue never buffers the whole file in memory
 * for its cache.
 */
package com.fenrelor.syb.volley1.request;

import com.fenrelor.syb.volley1.NetworkResponse;
import com.fenrelor.syb.volley1.Request;
import com.fenrelor.syb.volley1.Response;
import com.fenrelor.syb.volley1.ServerError;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.request.lisenter.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.Buffer;
import unnamed.BufferedSource;
import unnamed.Sources;

/**
 * Downloads url to localPath: the body goes through a ProgressSource into localPath + ".tmp", which
 * becomes localPath once complete, so a file at localPath is always a whole download.
 */
public class FileDownLoadRequest extends Request<File> {
    public final String localPath;
    public final DownloadListener listener;
    /**
     * Volatile because the UI thread sets it while the worker loop reads it; nothing clears it, so
     * a paused request never resumes.
     */
    private volatile boolean mPause;

    /** @param unused callers pass "" */
    public FileDownLoadRequest(String url, String localPath, String unused, DownloadListener listener) {
        super(Method.GET, url, null);
        this.localPath = localPath;
        this.listener = listener;
        setShouldCache(false);
    }

    /** Stops the download after the current read; the request then fails. */
    public void pause() {
        mPause = true;
    }

    public boolean isPause() {
        return mPause;
    }

    @Override
    protected Response<File> parseNetworkResponse(NetworkResponse response) {
        File file = new File(localPath);
        File temp = new File(localPath + ".tmp");
        String length = response.headers.get("Content-Length");
        try {
            if (response.source == null) throw new IOException("response content is null");
            // A malformed Content-Length throws NumberFormatException, which escapes this catch;
            // RequestQueue turns it into a VolleyError. in is not closed here because RequestQueue
            // closes response.source after parsing.
            BufferedSource in = Sources.buffer(new ProgressSource(response.source,
                    length == null ? -1 : Long.parseLong(length), listener));
            Buffer buffer = new Buffer();
            // Opening the temp file truncates any earlier partial one.
            try (FileOutputStream out = new FileOutputStream(temp)) {
                while (!mPause && !isCanceled() && in.read(buffer, 8192) != -1) out.write(buffer.readByteArray());
            }
            // A stop leaves the partial temp file behind. After a cancel RequestQueue skips
            // delivery, so only a pause reaches onFail.
            if (mPause || isCanceled()) return Response.error(new VolleyError("download stopped"));
            // renameTo reports failure only by returning false, so it is turned into an
            // IOException and then a ServerError.
            if (!temp.renameTo(file)) throw new IOException("cannot move " + temp + " to " + file);
            return Response.success(file, null);
        } catch (IOException e) {
            return Response.error(new ServerError(e));
        }
    }

    @Override
    protected void deliverResponse(File response) {
        if (listener != null) listener.onSuccess(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        if (listener != null) listener.onFail(error);
    }
}
