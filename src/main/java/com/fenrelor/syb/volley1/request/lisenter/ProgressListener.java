/*
 * A single-method callback a lambda can implement; DownloadListener extends it so one object hears
 * both progress and outcome.
 */
package com.fenrelor.syb.volley1.request.lisenter;

/**
 * Hears each read of a ProgressSource, on the reading thread: bytesRead is the count of that one read
 * (-1 at the end), total the expected length (-1 when unknown). ProgressSource passes null for source
 * and extra.
 */
public interface ProgressListener {
    void onProgress(Object source, long bytesRead, long total, Object extra);
}
