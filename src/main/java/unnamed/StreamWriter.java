/*
 * Writes content to a given output stream and lets I/O errors propagate to the caller.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamWriter {
  void write(OutputStream outputStream) throws IOException;
}
