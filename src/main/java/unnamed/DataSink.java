package unnamed;

import java.io.IOException;

/** A Sink that takes its bytes as a SegmentBuffer and fails on no checked exception while writing. */
public interface DataSink extends Sink {
    void write(SegmentBuffer source, long byteCount);

    void flush();

    IoTimeout timeout();

    @Override
    default void write(Buffer source, long byteCount) throws IOException {
        SegmentBuffer segments = new SegmentBuffer();
        segments.write(source.readByteArray(byteCount));
        write(segments, byteCount);
    }
}
