/*
 * Renders a CGGameList into one vertical LinearLayout. It uses a CGBannerListBinder and a
 * TCGGameListBinder only as view factories: their holders are created and bound by hand, and their
 * views are added as children. Banners come first, then one row per game.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrelor.syb.model.CGGameList;
import com.fenrelor.syb.model.TcgGameInfo;

/** The whole cloud game list as one section: its banners, then a cloud game row per game. */
public class CloudGameListBinder extends ItemBinder<CGGameList, BaseViewHolder> {
    private final TcgGameInfoBinder rowBinder;
    private final CGBannerListBinder bannerBinder;

    public CloudGameListBinder(Context context) {
        // Must be a TcgGameInfoBinder or a subtype, as the field's type requires.
        rowBinder = new TCGGameListBinder(context);
        bannerBinder = new CGBannerListBinder(context);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LinearLayout section = new LinearLayout(parent.getContext());
        section.setOrientation(LinearLayout.VERTICAL);
        section.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(section);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull CGGameList item) {
        LinearLayout section = (LinearLayout) holder.itemView;
        // The holder may be recycled, so the old children are removed before the new item's are
        // added.
        section.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(section.getContext());
        if (item.getBannerList() != null) {
            for (BannerItem banner : item.getBannerList()) {
                CGBannerListBinder.BannerHolder row = bannerBinder.onCreateViewHolder(inflater, section);
                bannerBinder.onBindViewHolder(row, banner);
                // Banners fill the width at a fixed height of 120 dp; DialogUtil.dp2px turns that
                // into pixels, truncated to int.
                section.addView(row.itemView, ViewGroup.LayoutParams.MATCH_PARENT, (int) DialogUtil.dp2px(section.getContext(), 120));
            }
        }
        // A null game list still keeps any banners already added.
        if (item.getGameList() == null) return;
        for (TcgGameInfo game : item.getGameList()) {
            BaseViewHolder row = rowBinder.onCreateViewHolder(inflater, section);
            rowBinder.onBindViewHolder(row, game);
            // No params are passed here, so LinearLayout's defaults apply: full width, with the
            // height wrapped to content.
            section.addView(row.itemView);
        }
    }
}
