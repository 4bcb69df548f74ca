/*
 * Binds the heading row of a home game list as a plain TextView. When showMore is set, the heading
 * gets "更多 >" (more), and a tap opens a list of the section's games under the same title.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.HomeListInfo;
import com.fenrelor.syb.model.NewGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/** The home game list's heading; with showMore a tap shows all of its games. */
public class HomeListHeaderBinder extends ItemBinder<HomeListInfo, BaseViewHolder> {
    public final Activity activity;
    public final String title;
    public final boolean showMore;

    public HomeListHeaderBinder(Activity activity, String title, boolean showMore) {
        this.activity = activity;
        this.title = title;
        this.showMore = showMore;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        int pad = DensityUtil.dip2px(parent.getContext(), 12);
        // Padding is 12dp on three sides and half that, 6dp, below.
        text.setPadding(pad, pad, pad, pad / 2);
        // Size 17 is in sp, the TextView default unit.
        text.setTextSize(17);
        text.setId(R.id.home_list_more);
        return new BaseViewHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull HomeListInfo item) {
        ((TextView) holder.itemView).setText(showMore ? title + "  更多 >" : title);
        // With showMore off, or with no game list on the item, the heading gets no click listener
        // here.
        if (!showMore || item.getNewGameInfoList() == null) return;
        ArrayList<GameInfo> games = new ArrayList<>();
        // The list is collected at bind time, one GameInfo per NewGameInfo, so a tap opens exactly
        // the games that were bound.
        for (NewGameInfo game : item.getNewGameInfoList()) games.add(game.gameInfo);
        holder.itemView.setOnClickListener(v -> NavigationUtil.getInstance().toGameMoreList(activity, title, games));
    }
}
