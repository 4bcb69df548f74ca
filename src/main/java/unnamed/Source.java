/*
 * Defines a byte stream whose default reads all go through a buffer. Implementers supply read,
 * timeout and close, and a buffered implementation also overrides buffer() and request(n). Every
 * other default first calls request or require to pull enough bytes into buffer(), then inspects
 * or consumes them from its front. Searches such as indexOf and select peek at buffered bytes by
 * offset without consuming them, so the next read starts where it would have anyway. inputStream
 * exposes the same calls as a java.io stream.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A stream of bytes (okio-shaped). Only read, timeout and close are abstract. The BufferedSource-style
 * reads below work on buffer(), which request(n) fills to at least n bytes; a Buffer and the result of
 * Sources.buffer(...) provide both.
 */
public interface Source extends Closeable {
    /** Moves up to byteCount bytes into sink; returns their count, or -1 at the end. */
    long read(Buffer sink, long byteCount) throws EOFException, InterruptedIOException, ProtocolException, ReadException;

    Timeout timeout();

    void close() throws IOException;

    /**
     * Because this default throws, every buffered default below fails unless an implementation,
     * such as the one from Sources.buffer, overrides it.
     */
    default Buffer buffer() {
        throw new UnsupportedOperationException("not buffered: use Sources.buffer");
    }

    /**
     * This default only checks what is already buffered and never pulls more in. A buffered
     * implementation reads from the underlying stream until byteCount bytes are held or the stream
     * ends.
     */
    default boolean request(long byteCount) throws IOException {
        return buffer().size() >= byteCount;
    }

    /**
     * Fixed-size reads rely on this to get all their bytes or throw EOFException.
     */
    default void require(long byteCount) throws IOException {
        if (!request(byteCount)) throw new EOFException();
    }

    default boolean exhausted() throws IOException {
        return !request(1);
    }

    default byte readByte() throws IOException {
        return readByteArray(1)[0];
    }

    default ByteString readByteString() throws IOException {
        return new ByteString(readByteArray());
    }

    default ByteString readByteString(long byteCount) throws IOException {
        return new ByteString(readByteArray(byteCount));
    }

    /**
     * Asks for one byte more than is buffered until that fails, so the whole rest of the stream is
     * held before it is taken. An empty stream gives an empty array.
     */
    default byte[] readByteArray() throws IOException {
        while (request(buffer().size() + 1)) ;
        return buffer().readByteArray(buffer().size());
    }

    default byte[] readByteArray(long byteCount) throws IOException {
        require(byteCount);
        return buffer().readByteArray(byteCount);
    }

    default int read(byte[] sink) throws IOException {
        return read(sink, 0, sink.length);
    }

    /**
     * Throws EOFException rather than partly filling sink when fewer than sink.length bytes
     * remain.
     */
    default void readFully(byte[] sink) throws IOException {
        System.arraycopy(readByteArray(sink.length), 0, sink, 0, sink.length);
    }

    /**
     * Copies only what is buffered after asking for one byte, so it may return less than
     * byteCount: 3 bytes buffered and byteCount 10 gives 3. It returns -1 only when nothing is
     * left.
     */
    default int read(byte[] sink, int offset, int byteCount) throws IOException {
        if (!request(1)) return -1;
        int n = (int) Math.min(byteCount, buffer().size());
        System.arraycopy(buffer().readByteArray(n), 0, sink, offset, n);
        return n;
    }

    default void readFully(Buffer sink, long byteCount) throws IOException {
        sink.write(readByteArray(byteCount));
    }

    /**
     * Each round hands the whole buffer to sink and then refills by asking for one byte, so total
     * counts every byte up to the end.
     */
    default long readAll(Sink sink) throws IOException {
        long total = 0;
        while (request(1)) {
            long n = buffer().size();
            sink.write(buffer(), n);
            total += n;
        }
        return total;
    }

    default String readUtf8() throws IOException {
        return readString(StandardCharsets.UTF_8);
    }

    default String readUtf8(long byteCount) throws IOException {
        return readString(byteCount, StandardCharsets.UTF_8);
    }

    /** The next line without its \n or \r\n; the rest at the end; null when nothing is left. */
    default String readUtf8Line() throws IOException {
        // The search buffers everything up to the \n. A result of -1 means the stream ended
        // without one.
        long newline = indexOf((byte) '\n');
        // A last line without \n comes back whole; null only when no byte at all is left.
        if (newline == -1) return request(1) ? readUtf8(buffer().size()) : null;
        String line = readUtf8(newline);
        skip(1);
        return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
    }

    /**
     * A last line without \n is an error here and stays unconsumed.
     */
    default String readUtf8LineStrict() throws IOException {
        if (indexOf((byte) '\n') == -1) throw new EOFException("no newline");
        return readUtf8Line();
    }

    default int readUtf8CodePoint() throws IOException {
        require(1);
        int b = buffer().getByte(0) & 0xff;
        // The lead byte picks the UTF-8 length: below 0x80 gives 1, below 0xe0 gives 2, below 0xf0
        // gives 3, otherwise 4. For example, 0xe4 gives 3.
        int length = b < 0x80 ? 1 : b < 0xe0 ? 2 : b < 0xf0 ? 3 : 4;
        return readUtf8(length).codePointAt(0);
    }

    default String readString(Charset charset) throws IOException {
        return new String(readByteArray(), charset);
    }

    default String readString(long byteCount, Charset charset) throws IOException {
        return new String(readByteArray(byteCount), charset);
    }

    default short readShort() throws IOException {
        return ByteBuffer.wrap(readByteArray(2)).getShort();
    }

    /**
     * Reads big-endian and then swaps the bytes, so 01 02 gives 513 rather than 258.
     */
    default short readShortLe() throws IOException {
        return Short.reverseBytes(readShort());
    }

    default int readInt() throws IOException {
        return ByteBuffer.wrap(readByteArray(4)).getInt();
    }

    default int readIntLe() throws IOException {
        return ByteBuffer.wrap(readByteArray(4)).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    default long readLong() throws IOException {
        return ByteBuffer.wrap(readByteArray(8)).getLong();
    }

    default long readLongLe() throws IOException {
        return ByteBuffer.wrap(readByteArray(8)).order(ByteOrder.LITTLE_ENDIAN).getLong();
    }

    /** An optionally signed decimal number at the front. */
    default long readDecimalLong() throws IOException {
        // Counts leading digits by peeking, allowing '-' only at index 0, then parses exactly
        // those n bytes. For "-42x", n is 3, the result is -42 and "x" remains.
        int n = 0;
        while (request(n + 1) && (Character.isDigit(buffer().getByte(n)) || n == 0 && buffer().getByte(0) == '-')) n++;
        return Long.parseLong(readUtf8(n));
    }

    default long readHexadecimalUnsignedLong() throws IOException {
        // The unsigned parse lets sixteen f digits come back as -1.
        int n = 0;
        while (request(n + 1) && Character.digit(buffer().getByte(n), 16) != -1) n++;
        return Long.parseUnsignedLong(readUtf8(n), 16);
    }

    default void skip(long byteCount) throws IOException {
        readByteArray(byteCount);
    }

    default long indexOf(byte b) throws IOException {
        return indexOf(b, 0);
    }

    /**
     * Asks for one more byte at each step, so the search buffers the stream up to the match, or
     * all of it when there is none.
     */
    default long indexOf(byte b, long fromIndex) throws IOException {
        for (long i = fromIndex; request(i + 1); i++) if (buffer().getByte(i) == b) return i;
        return -1;
    }

    default long indexOf(ByteString bytes) throws IOException {
        return indexOf(bytes, 0);
    }

    /**
     * Compares at i only once i + size bytes are buffered, so a match is never checked past the
     * end.
     */
    default long indexOf(ByteString bytes, long fromIndex) throws IOException {
        for (long i = fromIndex; request(i + bytes.size()); i++) if (startsWith(i, bytes)) return i;
        return -1;
    }

    default long indexOfElement(ByteString targetBytes) throws IOException {
        return indexOfElement(targetBytes, 0);
    }

    default long indexOfElement(ByteString targetBytes, long fromIndex) throws IOException {
        for (long i = fromIndex; request(i + 1); i++) if (targetBytes.indexOf(buffer().getByte(i)) != -1) return i;
        return -1;
    }

    /** Consumes the first option the data starts with and returns its index, or -1 (consuming nothing). */
    default int select(Options options) throws IOException {
        // Options are tried in array order, so an earlier prefix wins: options "a" and "ab" on
        // "abc" give 0.
        for (int i = 0; i < options.byteStrings.length; i++) {
            ByteString option = options.byteStrings[i];
            if (request(option.size()) && startsWith(0, option)) {
                skip(option.size());
                return i;
            }
        }
        return -1;
    }

    default InputStream inputStream() {
        return new InputStream() {
            @Override
            public int read() throws IOException {
                // Masks to 0-255 so that a 0xff byte is not mistaken for the -1 end marker.
                return request(1) ? readByte() & 0xff : -1;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                return Source.this.read(b, off, len);
            }

            @Override
            public void close() throws IOException {
                Source.this.close();
            }
        };
    }

    /** Whether the buffered bytes at offset equal bytes (all of them must be buffered). */
    private boolean startsWith(long offset, ByteString bytes) {
        for (int j = 0; j < bytes.size(); j++) if (buffer().getByte(offset + j) != bytes.getByte(j)) return false;
        return true;
    }
}
