/*
 * An IOException that carries the underlying I/O failure as its cause.
 */
package unnamed;

import java.io.IOException;

/** An I/O failure of the stream under a Source. */
public class ReadException extends IOException {
    public ReadException(Throwable cause) {
        super(cause);
    }
}
