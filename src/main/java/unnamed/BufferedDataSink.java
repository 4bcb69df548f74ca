/*
 * Callers write into the buffer, and emitCompleteSegments, flush and close move its bytes to the
 * sink. close flushes before closing the sink, so no buffered byte is lost.
 */
package unnamed;

import java.io.IOException;

/** Gathers bytes in its buffer and passes them to the DataSink under it a whole segment at a time. */
public class BufferedDataSink {
    private final SegmentBuffer buffer = new SegmentBuffer();
    private final DataSink sink;

    BufferedDataSink(DataSink sink) {
        this.sink = sink;
    }

    public SegmentBuffer buffer() {
        return buffer;
    }

    /** Passes on every full segment; a last one with room left stays for more bytes. */
    public void emitCompleteSegments() {
        long n = buffer.size;
        // Only a last segment holding fewer than 8192 bytes is held back. Example: segments of
        // 8192 and 1808 bytes (size 10000) pass 8192 bytes on.
        for (BufferSegment s = buffer.head; s != null; s = s.next) if (s.next == null && s.limit < BufferSegment.SIZE) n -= s.limit - s.pos;
        if (n > 0) sink.write(buffer, n);
    }

    public void flush() {
        if (buffer.size > 0) sink.write(buffer, buffer.size);
        sink.flush();
    }

    public IoTimeout timeout() {
        return sink.timeout();
    }

    public void close() throws IOException {
        flush();
        sink.close();
    }
}
