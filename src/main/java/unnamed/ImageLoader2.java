package unnamed;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/** Starts the image pipeline behind every SimpleDraweeView. */
public class ImageLoader2 {
    public static void initialize(Context context, ImageLoaderConfig config) {
        Fresco.initialize(context, config.pipelineConfig);
    }
}
