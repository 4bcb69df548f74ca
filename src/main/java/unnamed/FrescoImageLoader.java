/*
 * Implements IImageLoader with Fresco. The SimpleDraweeView methods set the view's placeholder and
 * hand it the URI, while the plain ImageView method fetches a decoded bitmap through the image
 * pipeline and sets it itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.graphics.drawable.ColorDrawable;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.fenrelor.syb.R;

/** IImageLoader on Fresco: game icons over a grey placeholder, avatars over the default portrait. */
public class FrescoImageLoader implements IImageLoader {
    @Override
    public void loadGameIcon(Context context, String url, SimpleDraweeView view) {
        view.getHierarchy().setPlaceholderImage(new ColorDrawable(context.getResources().getColor(R.color.d_gray_6)));
        view.setImageURI(url);
    }

    @Override
    public void loadGameIcon(Context context, String url, ImageView view) {
        // The subscriber runs on the UI thread, so the bitmap may be set on the view directly; a
        // failure leaves the view unchanged.
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(url), null).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // Fresco releases the bitmap after this callback returns, so a copy is kept
                // instead.
                if (bitmap != null) view.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    @Override
    public void loadAvaterIcon(Context context, String url, SimpleDraweeView view) {
        view.getHierarchy().setPlaceholderImage(R.drawable.user_portrait_logout);
        view.setImageURI(url);
    }

    @Override
    public void loadIconWithoutPlaceHolder(Context context, String url, SimpleDraweeView view) {
        // The placeholder stays on the view's hierarchy between calls, so it is cleared here;
        // otherwise a placeholder set earlier on the same view would still show.
        view.getHierarchy().setPlaceholderImage(null);
        view.setImageURI(url);
    }
}
