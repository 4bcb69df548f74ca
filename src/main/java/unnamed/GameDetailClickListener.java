/*
 * Click handler bound to one game row: it opens the game's detail screen through NavigationUtil,
 * using the context of the adapter that owns the holder, the row's game id and a true flag.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class GameDetailClickListener implements View.OnClickListener {
    public final GameListAdapter.GameHolder holder;
    public final GameInfo gameInfo;

    public GameDetailClickListener(GameListAdapter.GameHolder holder, GameInfo gameInfo) {
        this.holder = holder;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View view) {
        NavigationUtil.getInstance().toNewGameDetail(this.holder.outer.context, this.gameInfo.getGameId(), true);
    }
}
