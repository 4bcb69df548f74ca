/*
 * Backs a ByteArrayOutputStream with pool buffers: capacity grows only through expand, which swaps
 * in a larger pooled array and returns the old one, and close hands the last buffer back.
 */
package com.fenrelor.syb.volley1.toolbox;

import java.io.ByteArrayOutputStream;

/** A ByteArrayOutputStream whose buffers come from, and go back to, a ByteArrayPool. */
public class PoolingByteArrayOutputStream extends ByteArrayOutputStream {
    private final ByteArrayPool mPool;

    public PoolingByteArrayOutputStream(ByteArrayPool pool, int size) {
        mPool = pool;
        // At least 256 bytes, whatever size is asked.
        buf = mPool.getBuf(Math.max(size, 256));
    }

    @Override
    public void close() {
        mPool.returnBuf(buf);
        // No write may follow close, as buf is then null; a second close passes null to the pool,
        // which ignores it.
        buf = null;
    }

    private void expand(int len) {
        if (count + len <= buf.length) return;
        // Grows to twice what is needed: at count 300 with len 100 on a 256-byte buffer, the pool
        // is asked for 800 bytes.
        byte[] grown = mPool.getBuf((count + len) * 2);
        System.arraycopy(buf, 0, grown, 0, count);
        mPool.returnBuf(buf);
        buf = grown;
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        // Room is made first, so the superclass never allocates on its own.
        expand(len);
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        expand(1);
        super.write(oneByte);
    }
}
