/*
 * Declares image loads from a URL into a view for a given context. Implementations are looked up
 * with ServiceLocator.get(IImageLoader.class), as HomeCellsBinder does.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

/** Loads pictures from the network into views. */
public interface IImageLoader {
    void loadGameIcon(Context context, String url, SimpleDraweeView view);

    /** Into a plain ImageView (e.g. a video player's cover). */
    void loadGameIcon(Context context, String url, ImageView view);

    void loadAvaterIcon(Context context, String url, SimpleDraweeView view);

    void loadIconWithoutPlaceHolder(Context context, String url, SimpleDraweeView view);
}
