package unnamed;

import android.content.Context;

/** RAsstApplication's name for SmallImageCacheSupplier. */
public class SmallImageCacheListener extends SmallImageCacheSupplier {
    public SmallImageCacheListener(Context context) {
        super(context);
    }
}
