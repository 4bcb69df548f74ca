/*
 * A game row whose button reads "预约". Both the row and the button open the new-game detail page
 * for the game's id, passing true.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/** A not yet released game: the row and its "预约" button open the new-game page to book it. */
public class AttentionGameItemBinder extends GameItemBinder {
    public AttentionGameItemBinder(Context context, String fromWhere) {
        super(context, fromWhere, false, true);
    }

    @Override
    public String buttonText() {
        return "预约";
    }

    @Override
    public void onRowClick(GameInfo item, int position) {
        NavigationUtil.getInstance().toNewGameDetail(context, item.getGameId(), true);
    }

    @Override
    public void onButtonClick(GameInfo item, int position) {
        // The button repeats the row's action in place of the parent's button behaviour.
        onRowClick(item, position);
    }
}
