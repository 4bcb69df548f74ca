/*
 * Click handler for one search result: records the game id as clicked on the owning list, logs an
 * analytics event, then opens the game detail screen with the game info and search source labels.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class SearchGameClickListener implements View.OnClickListener {
    public final GameSearchList.ItemBinder parent;
    public final GameInfo gameInfo;

    public SearchGameClickListener(GameSearchList.ItemBinder parent, GameInfo gameInfo) {
        this.parent = parent;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View view) {
        this.parent.owner.recordClickedGame(gameInfo.getGameId());
        Analytics.onEvent("search_select_game_list_click", "搜索 搜索列表游戏点击");
        NavigationUtil.getInstance().toGameDetailInfo(this.parent.owner.getActivity(), gameInfo.getGameId(), this.gameInfo, "搜索结果列表", "GameSearch");
    }
}
