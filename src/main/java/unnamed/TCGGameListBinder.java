package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.model.GameInfo;

import cn.jzvd.JZVideoPlayer;

/** The games of a cloud game list; a click opens the game's cloud game detail. */
public class TCGGameListBinder extends ItemBinder<GameInfo, TCGGameListBinder.GameHolder> {
    public final Context activity;

    public TCGGameListBinder(Context activity) {
        this.activity = activity;
    }

    public static class GameHolder extends RecyclerView.ViewHolder {
        GameHolder(TextView view) {
            super(view);
        }
    }

    @Override
    public GameHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new GameHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull GameHolder holder, @NonNull GameInfo item) {
        ((TextView) holder.itemView).setText(item.getGameName());
        holder.itemView.setOnClickListener(v -> TcgGameDetailTrackCoroutineKt.TcgGameDetailTrackCoroutine(this, item));
    }

    /** A list video stops before the detail opens. */
    public static void prepareDetail(TCGGameListBinder binder) {
        JZVideoPlayer.releaseAllVideos();
    }

    public static void trackDetail(TCGGameListBinder binder) {
        Analytics.onEvent("tcg_game_detail_click", binder.activity.getClass().getSimpleName());
    }
}
