/*
 * Builds Source objects. source adapts an InputStream, copying at most 8192 bytes per call into
 * the sink. buffer wraps any Source with its own Buffer so the buffered defaults of Source work.
 * The wrapper's request pulls 8192-byte chunks from the wrapped source until enough is held, and
 * its read serves from that Buffer first. Closing the wrapper closes the wrapped source.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.ProtocolException;

/** Makes Sources (okio's Okio-shaped). */
public final class Sources {
    private Sources() {
    }

    /** Reads in; its failures surface as ReadException, its timeouts as InterruptedIOException. */
    public static Source source(final InputStream in) {
        return new Source() {
            @Override
            public long read(Buffer sink, long byteCount) throws InterruptedIOException, ReadException {
                // Caps each chunk at 8192 bytes, so the int cast never overflows.
                byte[] bytes = new byte[(int) Math.min(byteCount, 8192)];
                int n;
                try {
                    n = in.read(bytes);
                } catch (InterruptedIOException e) {
                    throw e;
                } catch (IOException e) {
                    throw new ReadException(e);
                }
                // An n of -1 (end of stream) or 0 writes nothing and is returned as is.
                if (n > 0) sink.write(bytes, 0, n);
                return n;
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }

            @Override
            public void close() throws IOException {
                in.close();
            }
        };
    }

    /** A BufferedSource over source (source itself when it is one already). */
    public static BufferedSource buffer(final Source source) {
        // An already buffered source is returned as itself, so wrapping twice does not stack
        // buffers.
        if (source instanceof BufferedSource) return (BufferedSource) source;
        return new BufferedSource() {
            private final Buffer buffer = new Buffer();

            @Override
            public long read(Buffer sink, long byteCount) throws EOFException, InterruptedIOException, ProtocolException,
                    ReadException {
                // Refills only when the buffer is empty, then serves up to byteCount from what is
                // held.
                if (buffer.size() == 0 && source.read(buffer, 8192) == -1) return -1;
                return buffer.read(sink, byteCount);
            }

            @Override
            public Buffer buffer() {
                return buffer;
            }

            // Loops until byteCount bytes are held. It returns false once the wrapped source ends
            // short, keeping what it read.
            @Override
            public boolean request(long byteCount) throws IOException {
                while (buffer.size() < byteCount) if (source.read(buffer, 8192) == -1) return false;
                return true;
            }

            @Override
            public Timeout timeout() {
                return source.timeout();
            }

            @Override
            public void close() throws IOException {
                source.close();
            }
        };
    }
}
