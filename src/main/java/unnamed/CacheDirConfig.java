package unnamed;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;

import java.io.File;

/** An image disk cache: its folder and its size limits for normal, low and very low free disk space (Fresco's DiskCacheConfig). */
public class CacheDirConfig {
    final DiskCacheConfig diskCacheConfig;

    protected CacheDirConfig(Builder builder) {
        diskCacheConfig = builder.builder.build();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        final DiskCacheConfig.Builder builder;

        protected Builder(Context context) {
            builder = DiskCacheConfig.newBuilder(context);
        }

        public Builder setMaxSize(long bytes) {
            builder.setMaxCacheSize(bytes);
            return this;
        }

        public Builder setMaxSizeOnLowDisk(long bytes) {
            builder.setMaxCacheSizeOnLowDiskSpace(bytes);
            return this;
        }

        public Builder setMaxSizeOnVeryLowDisk(long bytes) {
            builder.setMaxCacheSizeOnVeryLowDiskSpace(bytes);
            return this;
        }

        public Builder setDirectoryName(String name) {
            builder.setBaseDirectoryName(name);
            return this;
        }

        /** Where the cache's folder is made. */
        public Builder setDirectorySupplier(Supplier<File> baseDirectory) {
            builder.setBaseDirectoryPathSupplier(baseDirectory);
            return this;
        }

        public CacheDirConfig build() {
            return new CacheDirConfig(this);
        }
    }
}
