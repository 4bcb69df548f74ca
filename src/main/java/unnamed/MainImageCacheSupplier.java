/*
 * Gives the image library the app's cache directory each time it asks; nothing is created or
 * stored here.
 */
package unnamed;

import android.content.Context;

import com.facebook.common.internal.Supplier;

import java.io.File;

/** The folder the image disk caches are made in: the app's cache folder. */
public class MainImageCacheSupplier implements Supplier<File> {
    final Context context;

    public MainImageCacheSupplier(Context context) {
        this.context = context;
    }

    @Override
    public File get() {
        // Read on each get() rather than once.
        return context.getCacheDir();
    }
}
