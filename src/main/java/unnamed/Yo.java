package unnamed;

import android.content.Context;

/** RAsstApplication's obfuscated name for ImageLoader2. */
public class Yo {
    public static void a(Context context, vs config) {
        ImageLoader2.initialize(context, config);
    }
}
