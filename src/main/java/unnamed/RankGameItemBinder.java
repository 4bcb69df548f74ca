/*
 * Fills a home row with one cell per game in a RankGameInfo and numbers each cell by its place.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.RankGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/** The home rank: the top games with their place, each opening its game. */
public class RankGameItemBinder extends HomeCellsBinder<RankGameInfo> {
    public RankGameItemBinder(Activity activity) {
        super(activity);
    }

    @Override
    public void addCells(LinearLayout row, RankGameInfo item) {
        for (GameInfo game : item.gameList) {
            // The place comes from indexOf, which finds the first equal entry, so in the list [A,
            // B, C] the game C shows as "3. C". Each click opens the detail of the game captured
            // in this iteration.
            addCell(row, game.getIconUrl(), 56, (item.gameList.indexOf(game) + 1) + ". " + game.getGameName(),
                    v -> NavigationUtil.getInstance().toGameDetailInfo(activity, game.getGameId(), game, "首页排行"));
        }
    }
}
