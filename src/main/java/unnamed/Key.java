/*
 * Contract for objects that identify cached data. Implementations must feed themselves into a
 * disk-cache digest and define equals and hashCode so they can serve as map keys.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A interface for uniquely identifying an object.
 */
public interface Key {
    /**
     * Shared encoding for turning strings into digest bytes.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

}
