package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** RAsstApplication's obfuscated name for ImageLoaderConfig; a is its Builder. */
public class vs extends ImageLoaderConfig {
    vs(a builder) {
        super(builder);
    }

    public static a b(Context context) {
        return new a(context);
    }

    public static class a extends ImageLoaderConfig.Builder {
        a(Context context) {
            super(context);
        }

        public a a(ln mainCache) {
            setMainCacheConfig(mainCache);
            return this;
        }

        public a b(ln smallCache) {
            setSmallCacheConfig(smallCache);
            return this;
        }

        public a a(boolean downsample) {
            setDownsampleEnabled(downsample);
            return this;
        }

        public a a(Bitmap.Config config) {
            setBitmapConfig(config);
            return this;
        }

        public vs a() {
            return new vs(this);
        }
    }
}
