/*
 * Keeps returned arrays in two lists over the same buffers: one in return order for eviction, one
 * sorted by length for lookup, with mCurrentSize their total length. Both methods are
 * synchronized, so one pool can serve several threads.
 */
package com.fenrelor.syb.volley1.toolbox;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** Reuses byte buffers, up to sizeLimit bytes in all; the least recently returned go first. */
public class ByteArrayPool {
    private final List<byte[]> mBuffersByLastUse = new LinkedList<>();
    private final List<byte[]> mBuffersBySize = new ArrayList<>();
    private final int mSizeLimit;
    private int mCurrentSize;

    public ByteArrayPool(int sizeLimit) {
        mSizeLimit = sizeLimit;
    }

    /** A pooled buffer of at least len bytes, or a new one. */
    public synchronized byte[] getBuf(int len) {
        // The size list is ascending, so the first fit is the smallest buffer of at least len; it
        // may be longer than asked and still holds old bytes.
        for (int i = 0; i < mBuffersBySize.size(); i++) {
            byte[] buf = mBuffersBySize.get(i);
            if (buf.length >= len) {
                mCurrentSize -= buf.length;
                mBuffersBySize.remove(i);
                mBuffersByLastUse.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }

    public synchronized void returnBuf(byte[] buf) {
        // Null and any buffer bigger than the whole limit are dropped.
        if (buf == null || buf.length > mSizeLimit) return;
        mBuffersByLastUse.add(buf);
        int i = 0;
        while (i < mBuffersBySize.size() && mBuffersBySize.get(i).length < buf.length) i++;
        mBuffersBySize.add(i, buf);
        mCurrentSize += buf.length;
        // Evicts from the oldest return on: with a 4096 limit holding 2048 then 1024, returning
        // another 2048 makes 5120, the first 2048 goes, leaving 3072.
        while (mCurrentSize > mSizeLimit) {
            byte[] oldest = mBuffersByLastUse.remove(0);
            mBuffersBySize.remove(oldest);
            mCurrentSize -= oldest.length;
        }
    }
}
