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
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.nestlist.NestFullListView;

/**
 * Binds one GameDetailPkgList into a card with a normal package list and a charge package list. It
 * is also the click listener for the rows it passes itself to.
 */
public class GiftPkgAdapter extends ItemBinder<GameDetailPkgList, ItemHolder>
        implements View.OnClickListener {
    public FragmentActivity activity;
    public boolean allowGiftDetail;
    public String tag;
    public boolean allowSubscribe;
    public boolean allowCharge;
    public int styleColor;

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
        background = new GradientDrawable();
        background.setCornerRadius(DialogUtil.dp2px(this.activity, 12.0F));
        // A styleColor of 0 means the app's sub style color. Any other value is used as the
        // background as given.
        background.setColor(styleColor == 0 ? AppInitializer.getColor(R.color.app_sub_style_color) : styleColor);
        pkgEvent = new PkgEventHandler(this);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This must follow the same zero test as the background, so a custom color always gets the
        // dark layout.
        int layoutId = styleColor != 0 ? R.layout.game_detail_welfare_dark : R.layout.game_detail_welfare;
        return new ItemHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The handler is registered only while attached. Every add here is paired with the remove
        // on detach.
        EventCenter.addHandler(pkgEvent);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventCenter.removeHandler(pkgEvent);
        EventCenter.removeSource(this);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, @NonNull GameDetailPkgList data) {
        // Only the most recently bound item is kept, so with several items this holds the last one
        // bound.
        pkgList = data;
        this.holder = holder;

        NestFullListView pkgListView = holder.getView(R.id.gift_list);
        // An empty normal list hides the title and list and shows the empty hint instead.
        if (!ListUtil.isEmpty(data.getNormalPkgList())) {
            holder.setVisible(R.id.empty_hint, false);
            holder.setVisible(R.id.gift_list, true);
            holder.setVisible(R.id.pkg_title, true);
            pkgListView.setAdapter(new GiftPkgAdapter2(this,R.layout.item_game_pkg_v2, data.getNormalPkgList()));
        } else {
            holder.setVisible(R.id.pkg_title, false);
            holder.setVisible(R.id.gift_list, false);
            holder.setVisible(R.id.empty_hint, true);
        }

        NestFullListView chargeListView = holder.getView(R.id.gift_list_charge);
        // With no charge packages the whole charge container is hidden, not just its list.
        if (!ListUtil.isEmpty(data.getChargePkgList())){
            holder.setVisible(R.id.charge_pkg_container, true);
            chargeListView.setAdapter(new GiftPkgAdapter2(this, R.layout.item_game_pkg_v2, data.getChargePkgList()));
        } else {
            holder.setVisible(R.id.charge_pkg_container, false);
        }
    }

    public final IPkgEvent pkgEvent;

    public static int getStyleColor(GiftPkgAdapter adapter) {
        return adapter.styleColor;
    }
    @Override
    public void onClick(View v) {
        final int id = v.getId();

        switch (id) {
            case R.id.game_pkg_get:
                // The clicked view must carry an Integer under R.id.identify and a String under
                // R.id.bundle_id.
                final int pkgId = (Integer) v.getTag(R.id.identify);
                final String bundleId = (String) v.getTag(R.id.bundle_id);
                // Guests are sent to login and no claim request is made.
                if (ServiceLocator.get(UserManager.class).isGuest()) {
                    NavigationUtil.getInstance().toLogin(activity, true);
                    return;
                }
                DialogUtil.showLoading(activity);
                ServiceLocator.get(CommentService.class).requestReceiveGiftPackage(activity, String.valueOf(pkgId),
                        new GiftReceiveCallback(this, activity, bundleId));
                break;
            case R.id.item:
                int iPkgId = (int) v.getTag(R.id.identify);
                String iBundleId = (String) v.getTag(R.id.bundle_id);
                NavigationUtil.getInstance().toGiftPkgDetail(activity, iPkgId, iBundleId,
                        allowGiftDetail, -1, allowCharge, allowSubscribe, "","");
                break;
        }
    }
}
