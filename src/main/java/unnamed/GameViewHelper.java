/*
 * Static helper that makes a game card's item view open the game's detail, with "首页视频" as the
 * source.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class GameViewHelper {
    /** A tap on the game's card opens the game. */
    public static void bind(Activity activity, RecyclerView.ViewHolder holder, GameInfo gameInfo) {
        // Replaces any earlier listener, so a reused holder opens its latest game.
        holder.itemView.setOnClickListener(v -> NavigationUtil.getInstance().toGameDetailInfo(activity, gameInfo.getGameId(), gameInfo, "首页视频"));
    }
}
