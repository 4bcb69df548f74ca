package unnamed;

import android.content.Context;

/** RAsstApplication's name for MainImageCacheSupplier. */
public class MainImageCacheListener extends MainImageCacheSupplier {
    public MainImageCacheListener(Context context) {
        super(context);
    }
}
