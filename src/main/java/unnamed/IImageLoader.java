package unnamed;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

/** Loads pictures from the network into views. */
public interface IImageLoader {
    void loadGameIcon(Context context, String url, SimpleDraweeView view);

    void loadAvaterIcon(Context context, String url, SimpleDraweeView view);

    void loadIconWithoutPlaceHolder(Context context, String url, SimpleDraweeView view);
}
