/*
 * Contract for a pool that stores bitmaps and hands back one matching a width, height and config,
 * or null when it has none.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

public interface BitmapPool {

    void put(Bitmap bitmap);

    @Nullable
    Bitmap get(int width, int height, Bitmap.Config config);

    @Nullable
    Bitmap removeLast();

    int getSize(Bitmap bitmap);

    String getKey(int width, int height, Bitmap.Config config);

    String getKey(Bitmap bitmap);
}
