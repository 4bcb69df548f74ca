/*
 * Adds one cell per banner to the row, built from the formatted image URL. A cell's click hands
 * the formatted link to openBanner with a shared cloud-game banner binder as owner, so home clicks
 * are tracked the same way.
 */
package unnamed;

import android.widget.LinearLayout;

import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.BannerInfoList;

/** The home banners side by side; a tap opens the banner's page as the cloud-game banners do. */
public class BannerItemBinder extends HomeCellsBinder<BannerInfoList> {
    private final CGBannerListBinder banners;

    public BannerItemBinder(HomeActivity activity) {
        super(activity);
        // Made once per binder and reused by every cell's click.
        banners = new CGBannerListBinder(activity);
    }

    @Override
    public void addCells(LinearLayout row, BannerInfoList item) {
        for (BannerItem banner : item.bannerList) {
            addCell(row, StringUtil.formatImageUrl(banner.image), 120, null, v -> BannerClickKt.openBanner(StringUtil.formatImageUrl(banner.url), banners, banner));
        }
    }
}
