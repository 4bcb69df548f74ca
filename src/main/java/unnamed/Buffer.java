/*
 * Keeps the readable bytes in data[pos, limit): writes append at limit and reads take from pos.
 * Moving bytes to another buffer is a plain in-memory copy, with no timeout.
 */
package unnamed;

import java.io.EOFException;

/** Bytes in memory, read from the front and written at the back: a growable byte array. */
public class Buffer implements BufferedSource, Sink {
    private byte[] data = new byte[256];
    private int pos, limit;

    public long size() {
        return limit - pos;
    }

    public byte getByte(long index) {
        return data[pos + (int) index];
    }

    public Buffer write(byte[] source) {
        return write(source, 0, source.length);
    }

    public Buffer write(byte[] source, int offset, int byteCount) {
        // Grows only when the tail lacks room. The new array is the larger of twice the old length
        // or the live bytes plus the new ones, and the live bytes move to the front. Example:
        // length 256, pos 100, limit 250 and 20 new bytes give length 512, pos 0, limit 150, then
        // 170.
        if (limit + byteCount > data.length) {
            byte[] grown = new byte[Math.max(data.length * 2, limit - pos + byteCount)];
            System.arraycopy(data, pos, grown, 0, limit - pos);
            limit -= pos;
            pos = 0;
            data = grown;
        }
        System.arraycopy(source, offset, data, limit, byteCount);
        limit += byteCount;
        return this;
    }

    @Override
    public void write(Buffer source, long byteCount) throws EOFException {
        write(source.readByteArray(byteCount));
    }

    @Override
    public byte[] readByteArray(long byteCount) throws EOFException {
        // A request for more bytes than are held reads nothing and throws. Space freed before pos
        // is reclaimed only when the array grows.
        if (byteCount > size()) throw new EOFException();
        byte[] bytes = new byte[(int) byteCount];
        System.arraycopy(data, pos, bytes, 0, bytes.length);
        pos += bytes.length;
        return bytes;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws EOFException {
        // -1 signals an empty buffer; otherwise up to byteCount bytes move to sink.
        if (size() == 0) return -1;
        long n = Math.min(byteCount, size());
        sink.write(this, n);
        return n;
    }

    @Override
    public Buffer buffer() {
        return this;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}
