package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Receives bytes (okio-shaped). */
public interface Sink extends Closeable {
    /** Moves byteCount bytes from the front of source into this sink. */
    void write(Buffer source, long byteCount) throws IOException;
}
