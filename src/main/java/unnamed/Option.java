/*
 * Only nests CacheKeyUpdater, whose updateDigest gets the key bytes, a value and the
 * MessageDigest.
 */
package unnamed;

import java.security.MessageDigest;

/** A load option; its value takes part in the cache key. */
public final class Option {
    public interface CacheKeyUpdater<T> {
        void updateDigest(byte[] originalKey, T value, MessageDigest messageDigest);
    }
}
