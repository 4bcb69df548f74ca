/*
 * Wraps another Source and forwards reads into a Buffer to it, telling a ProgressListener how many
 * bytes each such read returned, along with a fixed expected total. The wrapped source, the total
 * and the listener are set once in the constructor and kept in public fields. Timeout, close and
 * buffer calls go straight to the wrapped source. Progress is reported from read(Buffer, long)
 * alone.
 */
package com.fenrelor.syb.volley1.request;

import com.fenrelor.syb.volley1.request.lisenter.ProgressListener;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.nio.charset.Charset;

import unnamed.Buffer;
import unnamed.ByteString;
import unnamed.Options;
import unnamed.ReadException;
import unnamed.Sink;
import unnamed.Source;
import unnamed.Timeout;

public class ProgressSource implements Source {
    /**
     * Source that actually supplies the bytes; every delegated call goes to it, so it must be
     * non-null before any read.
     */
    public Source mSource;
    /**
     * Expected total byte count, passed unchanged to each progress callback; this class never
     * changes or checks it.
     */
    public long total;
    /**
     * May be null, in which case reads still go through but nothing is reported.
     */
    public ProgressListener mListener;

    public ProgressSource(Source source,long total,ProgressListener listener){
        mSource = source;
        this.total = total;
        mListener = listener;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws EOFException, InterruptedIOException, ProtocolException, ReadException {
        // Reads first so the listener sees the count this call actually returned, which can be
        // less than byteCount; an exception from the wrapped source propagates before any
        // callback.
        long read = mSource.read(sink, byteCount);
        // Each callback carries only this call's count, not a running sum: with total 1000 and two
        // reads of 600 and 400, the listener receives 600 and then 400 and must add them itself to
        // reach 1000.
        if(mListener!=null)
            mListener.onProgress(null,read,total,null);

        return read;
    }

    @Override
    public Timeout timeout() {
        return mSource.timeout();
    }

    @Override
    public void close() throws IOException {
        // Closing this wrapper also closes the wrapped source.
        mSource.close();
    }

    @Override
    public Buffer buffer() {
        // Returns the wrapped source's own buffer, so bytes taken from it directly never reach the
        // progress callback.
        return mSource.buffer();
    }

    @Override
    public boolean exhausted() {
        return false;
    }

    @Override
    public void require(long byteCount) {

    }

    @Override
    public boolean request(long byteCount) {
        return false;
    }

    @Override
    public byte readByte() {
        return 0;
    }

    @Override
    public ByteString readByteString() {
        return null;
    }

    @Override
    public ByteString readByteString(long byteCount) {
        return null;
    }

    @Override
    public byte[] readByteArray() {
        return new byte[0];
    }

    @Override
    public byte[] readByteArray(long byteCount) {
        return new byte[0];
    }

    @Override
    public int read(byte[] sink) {
        return 0;
    }

    @Override
    public void readFully(byte[] sink) {

    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) {
        return 0;
    }

    @Override
    public void readFully(Buffer sink, long byteCount) {

    }

    @Override
    public long readAll(Sink sink) {
        return 0;
    }

    @Override
    public String readUtf8() {
        return null;
    }

    @Override
    public String readUtf8(long byteCount) {
        return null;
    }

    @Override
    public String readUtf8Line() {
        return null;
    }

    @Override
    public String readUtf8LineStrict() {
        return null;
    }

    @Override
    public int readUtf8CodePoint() {
        return 0;
    }

    @Override
    public String readString(Charset charset) {
        return null;
    }

    @Override
    public String readString(long byteCount, Charset charset) {
        return null;
    }

    @Override
    public short readShort() {
        return 0;
    }

    @Override
    public short readShortLe() {
        return 0;
    }

    @Override
    public int readInt() {
        return 0;
    }

    @Override
    public int readIntLe() {
        return 0;
    }

    @Override
    public long readLong() {
        return 0;
    }

    @Override
    public long readLongLe() {
        return 0;
    }

    @Override
    public long readDecimalLong() {
        return 0;
    }

    @Override
    public long readHexadecimalUnsignedLong() {
        return 0;
    }

    @Override
    public void skip(long byteCount) {

    }

    @Override
    public long indexOf(byte b) {
        return 0;
    }

    @Override
    public long indexOf(byte b, long fromIndex) {
        return 0;
    }

    @Override
    public long indexOf(ByteString bytes) {
        return 0;
    }

    @Override
    public long indexOf(ByteString bytes, long fromIndex) {
        return 0;
    }

    @Override
    public long indexOfElement(ByteString targetBytes) {
        return 0;
    }

    @Override
    public long indexOfElement(ByteString targetBytes, long fromIndex) {
        return 0;
    }

    @Override
    public int select(Options options) {
        return 0;
    }

    @Override
    public InputStream inputStream() {
        return null;
    }
}
