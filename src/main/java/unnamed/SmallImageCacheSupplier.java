/*
 * Supplies the small-image cache folder by inheriting every behaviour of MainImageCacheSupplier
 * unchanged.
 */
package unnamed;

import android.content.Context;

/** The small-image cache's folder: the same as the main one. */
public class SmallImageCacheSupplier extends MainImageCacheSupplier {
    public SmallImageCacheSupplier(Context context) {
        super(context);
    }
}
