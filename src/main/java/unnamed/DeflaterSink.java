/*
 * Compresses the bytes written to it with a java.util.zip.Deflater and writes the output into the
 * segments of a buffered downstream sink. write feeds the deflater one source segment at a time
 * and drains its output after each segment. flush drains with SYNC_FLUSH, then flushes downstream.
 * close finishes the stream, ends the deflater and closes the sink, and the closed flag keeps that
 * from running twice.
 */
package unnamed;

import java.util.zip.Deflater;

public final class DeflaterSink implements DataSink {
    public final BufferedDataSink sink;
    public final Deflater deflater;
    public boolean closed;

    public DeflaterSink(DataSink sink, Deflater deflater) {
        this(SinkFactory.buffer(sink), deflater);
    }

    public DeflaterSink(BufferedDataSink sink, Deflater deflater) {
        if(sink == null) {
            throw new IllegalArgumentException("source == null");
        } else if(deflater == null) {
            throw new IllegalArgumentException("inflater == null");
        } else {
            this.sink = sink;
            this.deflater = deflater;
        }
    }

    @Override
    public void write(SegmentBuffer source, long byteCount) {
        IoUtil.checkOffsetAndCount(source.size, 0L, byteCount);

        while(byteCount > 0L) {
            BufferSegment head = source.head;
            // Each pass takes at most what is left in the head segment; e.g. 100 bytes still to
            // write with 30 unread in the head gives 30 this pass.
            int toDeflate = (int)Math.min(byteCount, head.limit - head.pos);
            this.deflater.setInput(head.data, head.pos, toDeflate);
            // Draining right after setInput uses up this segment's bytes before the next setInput
            // replaces the deflater's input.
            this.deflate(false);
            source.size -= toDeflate;
            head.pos += toDeflate;
            // A head segment that has been fully read is unlinked and handed to the recycler.
            if(head.pos == head.limit) {
                source.head = head.pop();
                SegmentRecycler.recycle(head);
            }

            byteCount -= toDeflate;
        }

    }

    public final void deflate(boolean syncFlush) {
        SegmentBuffer buffer = this.sink.buffer();

        do {
            // Output goes straight into the free space of the segment from writableSegment(1),
            // from limit up to SIZE.
            BufferSegment segment = buffer.writableSegment(1);
            int deflated;
            if(syncFlush) {
                deflated = this.deflater.deflate(segment.data, segment.limit, BufferSegment.SIZE - segment.limit, Deflater.SYNC_FLUSH);
            } else {
                deflated = this.deflater.deflate(segment.data, segment.limit, BufferSegment.SIZE - segment.limit);
            }

            // Bytes produced extend the segment and the buffer size, and then complete segments
            // are pushed downstream.
            if(deflated > 0) {
                segment.limit += deflated;
                buffer.size += deflated;
                this.sink.emitCompleteSegments();
            } else if(this.deflater.needsInput()) {
                // If the segment taken for output is still empty, it is popped and recycled.
                if(segment.pos == segment.limit) {
                    buffer.head = segment.pop();
                    SegmentRecycler.recycle(segment);
                }

                return;
            }
        } while(true);
    }

    public void finish() {
        // finish has to be called before draining, so the deflater writes out its remaining data
        // and end-of-stream bytes.
        this.deflater.finish();
        this.deflate(false);
    }

    @Override
    public void flush() {
        // SYNC_FLUSH forces out all pending compressed data before the downstream flush, so
        // everything written so far can be decoded.
        this.deflate(true);
        this.sink.flush();
    }

    @Override
    public IoTimeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public void close() {
        if(!this.closed) {
            // Each of the three steps runs even if an earlier one throws; only the first throwable
            // is kept, and it is rethrown after closed is set.
            Throwable thrown = null;

            try {
                this.finish();
            } catch (Throwable e) {
                thrown = e;
            }

            try {
                this.deflater.end();
            } catch (Throwable e) {
                if(thrown == null) {
                    thrown = e;
                }
            }

            try {
                this.sink.close();
            } catch (Throwable e) {
                if(thrown == null) {
                    thrown = e;
                }
            }

            // closed is set before any rethrow, so a second close does nothing even after a
            // failure.
            this.closed = true;
            if(thrown != null) {
                IoUtil.sneakyRethrow(thrown);
                throw null;
            }

        }
    }

    @Override
    public String toString() {
        return "DeflaterSink(" + this.sink + ")";
    }
}
