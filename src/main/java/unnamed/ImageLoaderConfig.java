package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

/** The image pipeline's settings: the main and small-image disk caches, downsampling and the bitmap format (Fresco's ImagePipelineConfig). */
public class ImageLoaderConfig {
    final ImagePipelineConfig pipelineConfig;

    protected ImageLoaderConfig(Builder builder) {
        pipelineConfig = builder.builder.build();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        final ImagePipelineConfig.Builder builder;

        /** Decodes in Java memory without Fresco's native code: works on every phone and off-device too. */
        protected Builder(Context context) {
            builder = ImagePipelineConfig.newBuilder(context).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
            builder.experiment().setNativeCodeDisabled(true);
        }

        public Builder setMainCacheConfig(CacheDirConfig config) {
            builder.setMainDiskCacheConfig(config.diskCacheConfig);
            return this;
        }

        public Builder setSmallCacheConfig(CacheDirConfig config) {
            builder.setSmallImageDiskCacheConfig(config.diskCacheConfig);
            return this;
        }

        public Builder setDownsampleEnabled(boolean enabled) {
            builder.setDownsampleEnabled(enabled);
            return this;
        }

        public Builder setBitmapConfig(Bitmap.Config config) {
            builder.setBitmapsConfig(config);
            return this;
        }

        public ImageLoaderConfig build() {
            return new ImageLoaderConfig(this);
        }
    }
}
