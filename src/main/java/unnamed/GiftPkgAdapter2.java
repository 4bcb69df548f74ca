package unnamed;

import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.widget.roundview.RoundRelativeLayout;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import java.util.List;

/**
 * Binds one gift package row. A non-zero style colour from the outer adapter gives a themed look;
 * zero keeps the default light look.
 */
public class GiftPkgAdapter2 extends SimpleRecyclerAdapter<GiftPkgInfo> {
    public final GiftPkgAdapter outer;

    public GiftPkgAdapter2(GiftPkgAdapter adapter, int layoutId, List items) {
        super(layoutId, items);
        this.outer = adapter;
    }

    @Override
    public void bindItem(int position, GiftPkgInfo info, RecyclerViewHolder holder) {
        RoundRelativeLayout layout = (RoundRelativeLayout)holder.getItemView();
        // Themed rows get a transparent background and translucent text colours, with the style
        // colour as the accent.
        if (GiftPkgAdapter.getStyleColor(this.outer) != 0) {
            layout.getDelegate().setBackgroundColor(0);
            int dimColor = AppInitializer.getColor(R.color.forty_white);
            layout.getDelegate().setBackgroundPressColor(AppInitializer.getColor(R.color.tenth_black));
            int nameColor = AppInitializer.getColor(R.color.eighty_white);
            holder.setTextColor(R.id.limit_count, GiftPkgAdapter.getStyleColor(this.outer));
            holder.setTextColor(R.id.game_pkg_name, nameColor);
            holder.setTextColor(R.id.game_pkg_amount_fuzzy, dimColor);
            holder.setTextColor(R.id.game_pkg_detail, dimColor);
            // A row with a redeem code uses the style colour for the button. Otherwise the button
            // matches the name colour.
            if (!StringUtil.isEmpty(info.getRedeemCode())) {
                RoundTextView getButton = (RoundTextView)holder.getView(R.id.game_pkg_get);
                getButton.setTextColor(GiftPkgAdapter.getStyleColor(this.outer));
                getButton.getDelegate().setStrokeColor(GiftPkgAdapter.getStyleColor(this.outer));
            } else {
                RoundTextView getButton = (RoundTextView)holder.getView(R.id.game_pkg_get);
                getButton.setTextColor(nameColor);
                getButton.getDelegate().setStrokeColor(nameColor);
            }
        } else {
            RoundTextView getButton = (RoundTextView)holder.getView(R.id.game_pkg_get);
            // In the default look, a claimed package uses the sub style colour and an unclaimed
            // one uses the main style colour.
            if (!StringUtil.isEmpty(info.getRedeemCode())) {
                int subStyleColor = AppInitializer.getColor(R.color.app_sub_style_color);
                getButton.setTextColor(subStyleColor);
                getButton.getDelegate().setStrokeColor(subStyleColor);
            } else {
                int styleColor = AppInitializer.getColor(R.color.app_style_color);
                getButton.setTextColor(styleColor);
                getButton.getDelegate().setStrokeColor(styleColor);
            }

            layout.getDelegate().setBackgroundColor(AppInitializer.getColor(R.color.white));
            layout.getDelegate().setBackgroundPressColor(AppInitializer.getColor(R.color.d_gray_6));
        }

        holder.setText(R.id.game_pkg_name, info.getPackageName());
        // With no style colour, the amount highlight falls back to the sub style colour.
        PkgAmountHelper.bindAmount((TextView)holder.getView(R.id.game_pkg_amount_fuzzy), info, GiftPkgAdapter.getStyleColor(this.outer) == 0 ? AppInitializer.getColor(R.color.app_sub_style_color) : GiftPkgAdapter.getStyleColor(this.outer));
        holder.setText(R.id.game_pkg_detail, info.getPackageContent());
        // The row and the get button share the outer adapter as click listener. It reads the
        // package id and bundle id from these tags.
        holder.setOnClickListener(R.id.item, this.outer);
        holder.setTag(R.id.item, R.id.identify, info.getPackageId());
        holder.setTag(R.id.item, R.id.bundle_id, info.getGameBundleId());
        // An empty redeem code means not yet claimed: the button shows the gain text, is
        // unselected and is handled by the outer adapter. With a code, it is selected and copies
        // the code.
        if (StringUtil.isEmpty(info.getRedeemCode())) {
            holder.setText(R.id.game_pkg_get, AppInitializer.getString(R.string.coupon_status_go_gain));
            holder.setSelected(R.id.game_pkg_get, false);
            holder.setTag(R.id.game_pkg_get, R.id.identify, info.getPackageId());
            holder.setTag(R.id.game_pkg_get, R.id.bundle_id, info.getGameBundleId());
            holder.setOnClickListener(R.id.game_pkg_get, this.outer);
        } else {
            holder.setText(R.id.game_pkg_get, AppInitializer.getString(R.string.copy));
            holder.setSelected(R.id.game_pkg_get, true);
            holder.setOnClickListener(R.id.game_pkg_get, new CopyRedeemCodeListener(this.outer.activity, info));
        }

        // Only package type 1 shows the limit line. An amount of 0 is shown as unlimited rather
        // than as a count.
        if (info.getPackageType() == 1) {
            holder.setVisible(R.id.limit_count, true);
            if (info.getPackageAmountsByInt() == 0) {
                holder.setText(R.id.limit_count, AppInitializer.getString(R.string.coupon_unlimited_hint));
            } else {
                holder.setText(R.id.limit_count, AppInitializer.getFormattedString(R.string.pkg_limit_hint, new Object[]{info.getPackageAmountsByString()}));
            }
        } else {
            holder.setVisible(R.id.limit_count, false);
        }

    }
}
