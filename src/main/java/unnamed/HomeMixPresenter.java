package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.model.HomeMixRecommendInfo;
import com.fenrelor.syb.model.HomeRecommendInfo;

/** The home page's "today recommend" row: up to three games side by side, each opening its game. */
public class HomeMixPresenter extends ItemBinder<HomeRecommendInfo, BaseViewHolder> {
    public final Activity activity;

    public HomeMixPresenter(Activity activity) {
        this.activity = activity;
    }

    public static Context getContext(HomeMixPresenter presenter) {
        return presenter.activity;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull HomeRecommendInfo item) {
        LinearLayout row = (LinearLayout) holder.itemView;
        row.removeAllViews();
        if (item.getRecommendList() == null) return;
        int size = DensityUtil2.dpToPx(activity, 64);
        for (HomeMixRecommendInfo info : item.getRecommendList().subList(0, Math.min(3, item.getRecommendList().size()))) {
            LinearLayout cell = new LinearLayout(activity);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            SimpleDraweeView icon = new SimpleDraweeView(activity);
            ServiceLocator.get(IImageLoader.class).loadGameIcon(activity, info.getGameInfo().getIconUrl(), icon);
            cell.addView(icon, size, size);
            TextView name = new TextView(activity);
            name.setText(info.getGameInfo().getGameName());
            cell.addView(name);
            cell.setOnClickListener(new HomeMixClickListener(this, info));
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
