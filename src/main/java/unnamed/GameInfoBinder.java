package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/** A game row with a fixed label (e.g. "已预约"); a tap opens the game's detail on the given tab. */
public class GameInfoBinder extends GameRowBinder<GameInfo> {
    public final Activity activity;
    public final Fragment fragment;
    public final String label;
    public final int tab;

    public GameInfoBinder(Activity activity, String label) {
        this(activity, null, label, 0);
    }

    public GameInfoBinder(Activity activity, Fragment fragment, String label, int tab) {
        this.activity = activity;
        this.fragment = fragment;
        this.label = label;
        this.tab = tab;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull GameInfo item) {
        fill(holder.itemView, item, item.getGameName(), item.getGameShortIntroduction(), label);
        holder.itemView.setOnClickListener(v -> NavigationUtil.getInstance()
                .toGameDetailInfo(activity, item.getGameId(), item, label, null, tab));
    }
}
