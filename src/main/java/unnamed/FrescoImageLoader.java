package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;

/** IImageLoader on Fresco: game icons over a grey placeholder, avatars over the default portrait. */
public class FrescoImageLoader implements IImageLoader {
    @Override
    public void loadGameIcon(Context context, String url, SimpleDraweeView view) {
        view.getHierarchy().setPlaceholderImage(new ColorDrawable(context.getResources().getColor(R.color.d_gray_6)));
        view.setImageURI(url);
    }

    @Override
    public void loadAvaterIcon(Context context, String url, SimpleDraweeView view) {
        view.getHierarchy().setPlaceholderImage(R.drawable.user_portrait_logout);
        view.setImageURI(url);
    }

    @Override
    public void loadIconWithoutPlaceHolder(Context context, String url, SimpleDraweeView view) {
        view.getHierarchy().setPlaceholderImage(null);
        view.setImageURI(url);
    }
}
