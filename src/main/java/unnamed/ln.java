package unnamed;

import android.content.Context;

import com.facebook.common.internal.Supplier;

import java.io.File;

/** RAsstApplication's obfuscated name for CacheDirConfig; a is its Builder. */
public class ln extends CacheDirConfig {
    ln(a builder) {
        super(builder);
    }

    public static a a(Context context) {
        return new a(context);
    }

    public static class a extends CacheDirConfig.Builder {
        a(Context context) {
            super(context);
        }

        public a a(long bytes) {
            setMaxSize(bytes);
            return this;
        }

        public a b(long bytes) {
            setMaxSizeOnLowDisk(bytes);
            return this;
        }

        public a c(long bytes) {
            setMaxSizeOnVeryLowDisk(bytes);
            return this;
        }

        public a a(String name) {
            setDirectoryName(name);
            return this;
        }

        public a a(Supplier<File> baseDirectory) {
            setDirectorySupplier(baseDirectory);
            return this;
        }

        public ln a() {
            return new ln(this);
        }
    }
}
