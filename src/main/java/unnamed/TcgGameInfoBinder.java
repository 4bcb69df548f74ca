/*
 * Binds game rows labelled as cloud games, each with a cloud-play button. Both the row and the
 * button open the cloud detail page for the item's game id. type is only stored, for callers and
 * subclasses.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/** A cloud game row (type 1: on a game's detail page, 2: while queuing): it opens the game's cloud detail page. */
public class TcgGameInfoBinder extends GameItemBinder {
    public final int type;

    public TcgGameInfoBinder(Context context, int type) {
        super(context, "云游戏", false, true);
        this.type = type;
    }

    @Override
    public String buttonText() {
        return "云玩";
    }

    @Override
    public void onRowClick(GameInfo item, int position) {
        NavigationUtil.getInstance().toTcgGameDetailActivity(context, item.getGameId(), item);
    }

    @Override
    public void onButtonClick(GameInfo item, int position) {
        // The button delegates to onRowClick, so a subclass that overrides only the row click
        // changes both.
        onRowClick(item, position);
    }
}
