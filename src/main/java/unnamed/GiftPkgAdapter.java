/*
 * Binds a game's gift-package section: a normal package list and an optional charge package list,
 * each shown through a nested PkgListAdapter whose rows send their clicks back to this binder. A
 * non-zero styleColor selects the dark layout and tints rows with that colour, while zero keeps
 * the light layout and app colours. A row click opens the package detail; for a package without a
 * redeem code, the get button starts a receive request, and guests are sent to login first. The
 * pkgEvent handler is registered with EventCenter only while the view is attached to the window.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GameDetailPkgList;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.nestlist.NestFullListView;
import com.fenrelor.syb.widget.roundview.RoundRelativeLayout;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import java.util.List;

public class GiftPkgAdapter extends ItemBinder<GameDetailPkgList, ItemHolder>
        implements View.OnClickListener {
    public FragmentActivity activity;
    public boolean allowGiftDetail;
    public String tag;
    public boolean allowSubscribe;
    public boolean allowCharge;
    /**
     * Zero means the default light style; any other value both selects the dark style and is used
     * as the accent colour.
     */
    public int styleColor;

    /**
     * Last bound data and holder; each bind overwrites them, so they reflect only the most recent
     * row.
     */
    public GameDetailPkgList pkgList;
    public ItemHolder holder;

    public GradientDrawable background;

    public GiftPkgAdapter(FragmentActivity activity, boolean allowGiftDetail, String tag, boolean allowCharge, boolean allowSubscribe,
                          int styleColor) {
        this.activity = activity;
        this.allowGiftDetail = allowGiftDetail;
        this.tag = tag;
        this.allowCharge = allowCharge;
        this.allowSubscribe = allowSubscribe;
        this.styleColor = styleColor;
        // Rounded 12 dp background filled with styleColor, or with the app sub style colour when
        // styleColor is 0.
        background = new GradientDrawable();
        background.setCornerRadius(DialogUtil.dp2px(this.activity, 12.0F));
        background.setColor(styleColor == 0 ? AppInitializer.getColor(R.color.app_sub_style_color) : styleColor);
        // Created once and handed this binder; the same instance is added on attach and removed on
        // detach.
        pkgEvent = new PkgEventHandler(this);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Any non-zero styleColor picks the dark layout; 0 picks the light one.
        int layoutId = styleColor != 0 ? R.layout.game_detail_welfare_dark : R.layout.game_detail_welfare;
        return new ItemHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow so package events reach this binder only
        // while its view is on screen.
        EventCenter.addHandler(pkgEvent);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventCenter.removeHandler(pkgEvent);
        // Besides the handler, this binder is also dropped as an event source.
        EventCenter.removeSource(this);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, @NonNull GameDetailPkgList data) {
        pkgList = data;
        this.holder = holder;

        NestFullListView pkgListView = holder.getView(R.id.gift_list);
        // An empty normal list hides the title and list and shows the empty hint; the charge
        // section below is decided on its own, so the hint can appear beside charge packages.
        if (!ListUtil.isEmpty(data.getNormalPkgList())) {
            holder.setVisible(R.id.empty_hint, false);
            holder.setVisible(R.id.gift_list, true);
            holder.setVisible(R.id.pkg_title, true);
            // A new row adapter is built on each bind and given this binder, so rows can read
            // styleColor and activity and route clicks to onClick.
            pkgListView.setAdapter(new PkgListAdapter(this,R.layout.item_game_pkg_v2, data.getNormalPkgList()));
        } else {
            holder.setVisible(R.id.pkg_title, false);
            holder.setVisible(R.id.gift_list, false);
            holder.setVisible(R.id.empty_hint, true);
        }

        NestFullListView chargeListView = holder.getView(R.id.gift_list_charge);
        // With no charge packages the whole charge container is hidden.
        if (!ListUtil.isEmpty(data.getChargePkgList())){
            holder.setVisible(R.id.charge_pkg_container, true);
            chargeListView.setAdapter(new PkgListAdapter(this, R.layout.item_game_pkg_v2, data.getChargePkgList()));
        } else {
            holder.setVisible(R.id.charge_pkg_container, false);
        }
    }

    public final IPkgEvent pkgEvent;

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        switch (id) {
            case R.id.game_pkg_get:
                // Package and bundle ids come from the tags set in bindItem; the get button
                // carries these tags and this listener only while the package has no redeem code.
                final int pkgId = (Integer) v.getTag(R.id.identify);
                final String bundleId = (String) v.getTag(R.id.bundle_id);
                // Guests are sent to login and no request is made.
                if (ServiceLocator.get(UserManager.class).isGuest()) {
                    NavigationUtil.getInstance().toLogin(activity, true);
                    return;
                }
                // Loading is shown before the request; GiftReceiveCallback is given the activity
                // and the bundle id.
                DialogUtil.showLoading(activity);
                ServiceLocator.get(CommentService.class).requestReceiveGiftPackage(activity, String.valueOf(pkgId),
                        new GiftReceiveCallback(this, activity, bundleId));
                break;
            case R.id.item:
                // Tapping the row opens the package detail with the binder's allow flags, -1 and
                // two empty strings as the remaining arguments.
                int iPkgId = (int) v.getTag(R.id.identify);
                String iBundleId = (String) v.getTag(R.id.bundle_id);
                NavigationUtil.getInstance().toGiftPkgDetail(activity, iPkgId, iBundleId,
                        allowGiftDetail, -1, allowCharge, allowSubscribe, "","");
                break;
        }
    }

    /**
     * Row adapter for one package list; reads the outer binder's style and activity and routes row
     * clicks to its onClick.
     */
    public static class PkgListAdapter extends SimpleRecyclerAdapter<GiftPkgInfo> {
        public final GiftPkgAdapter outer;

        public PkgListAdapter(GiftPkgAdapter adapter, int layoutId, List items) {
            super(layoutId, items);
            this.outer = adapter;
        }

        @Override
        public void bindItem(int position, GiftPkgInfo info, RecyclerViewHolder holder) {
            RoundRelativeLayout layout = (RoundRelativeLayout)holder.getItemView();
            // Dark style: transparent row background and white-tinted texts; the get button is
            // tinted styleColor when a redeem code exists, otherwise the eighty_white colour.
            if (this.outer.styleColor != 0) {
                layout.getDelegate().setBackgroundColor(0);
                int dimColor = AppInitializer.getColor(R.color.forty_white);
                layout.getDelegate().setBackgroundPressColor(AppInitializer.getColor(R.color.tenth_black));
                int nameColor = AppInitializer.getColor(R.color.eighty_white);
                holder.setTextColor(R.id.limit_count, this.outer.styleColor);
                holder.setTextColor(R.id.game_pkg_name, nameColor);
                holder.setTextColor(R.id.game_pkg_amount_fuzzy, dimColor);
                holder.setTextColor(R.id.game_pkg_detail, dimColor);
                if (!StringUtil.isEmpty(info.getRedeemCode())) {
                    RoundTextView getButton = holder.getView(R.id.game_pkg_get);
                    getButton.setTextColor(this.outer.styleColor);
                    getButton.getDelegate().setStrokeColor(this.outer.styleColor);
                } else {
                    RoundTextView getButton = holder.getView(R.id.game_pkg_get);
                    getButton.setTextColor(nameColor);
                    getButton.getDelegate().setStrokeColor(nameColor);
                }
            } else {
                // Light style: the button uses the sub style colour when a redeem code exists,
                // else the main style colour, on a white row with a gray press colour.
                RoundTextView getButton = holder.getView(R.id.game_pkg_get);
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
            // The amount accent follows the constructor's fallback: styleColor, or the sub style
            // colour when styleColor is 0.
            PkgAmountHelper.bindAmount(holder.getView(R.id.game_pkg_amount_fuzzy), info, this.outer.styleColor == 0 ? AppInitializer.getColor(R.color.app_sub_style_color) : this.outer.styleColor);
            holder.setText(R.id.game_pkg_detail, info.getPackageContent());
            // Every row opens the detail through the outer onClick, which reads these two tags.
            holder.setOnClickListener(R.id.item, this.outer);
            holder.setTag(R.id.item, R.id.identify, info.getPackageId());
            holder.setTag(R.id.item, R.id.bundle_id, info.getGameBundleId());
            // Without a redeem code the button offers to receive the package and carries the ids
            // onClick needs; with a code it is selected and copies the code instead, so onClick
            // never handles that button.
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

            // Only package type 1 shows the limit line: an amount of 0 shows the unlimited hint,
            // and any other amount, e.g. 50, is put into the limit hint in its string form.
            if (info.getPackageType() == 1) {
                holder.setVisible(R.id.limit_count, true);
                if (info.getPackageAmountsByInt() == 0) {
                    holder.setText(R.id.limit_count, AppInitializer.getString(R.string.coupon_unlimited_hint));
                } else {
                    holder.setText(R.id.limit_count, AppInitializer.getString(R.string.pkg_limit_hint, info.getPackageAmountsByString()));
                }
            } else {
                holder.setVisible(R.id.limit_count, false);
            }

        }
    }
}
