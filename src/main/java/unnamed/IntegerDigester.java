/*
 * Feeds an Integer option value into a cache-key digest: first the original key bytes, then the
 * value as four big-endian bytes from a shared buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class IntegerDigester implements Option.CacheKeyUpdater<Integer> {
  public final ByteBuffer digestBuffer = ByteBuffer.allocate(4);

  @Override
  public void updateDigest(byte[] originalKey, Integer value, MessageDigest messageDigest) {
    // A null value adds nothing to the digest, not even the original key.
    if (value == null) {
      return;
    }
    messageDigest.update(originalKey);
    // The buffer is shared across calls, so writes are serialized. The position is reset to 0 so
    // that putInt always fills bytes 0 to 3; for example, value 1 gives 00 00 00 01.
    synchronized (digestBuffer) {
      ((Buffer) digestBuffer).position(0);
      messageDigest.update(digestBuffer.putInt(value).array());
    }
  }
}
