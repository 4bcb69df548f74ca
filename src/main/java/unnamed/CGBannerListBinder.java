/*
 * Binds one banner to an image view built in code, with no layout inflation. Tapping it hands the
 * banner, its formatted link and this binder to openBanner. trackBannerClick reports such a tap
 * under the class name of the screen that built the binder.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

/** The banners of the cloud game page; a click opens the banner's page. */
public class CGBannerListBinder extends ItemBinder<BannerItem, CGBannerListBinder.BannerHolder> {
    public final Context activity;

    public CGBannerListBinder(Context activity) {
        this.activity = activity;
    }

    public static class BannerHolder extends RecyclerView.ViewHolder {
        BannerHolder(SimpleDraweeView view) {
            super(view);
        }
    }

    @Override
    public BannerHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // No layout params are set here; a parent such as CloudGameListBinder gives the size when
        // it adds the view.
        return new BannerHolder(new SimpleDraweeView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHolder holder, @NonNull BannerItem item) {
        ((SimpleDraweeView) holder.itemView).setImageURI(StringUtil.formatImageUrl(item.image));
        // Set on every bind, so a recycled holder opens the item it now shows.
        holder.itemView.setOnClickListener(v -> BannerClickKt.openBanner(StringUtil.formatIconUrl(item.url), this, item));
    }

    public static void trackBannerClick(CGBannerListBinder binder) {
        Analytics.onEvent("cg_banner_click", binder.activity.getClass().getSimpleName());
    }
}
