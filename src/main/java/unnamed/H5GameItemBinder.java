/*
 * Binds H5 game rows on top of GameItemBinder. The button reads "开始" (start), and a row tap and a
 * button tap both open the H5 detail page for the game's id, passing fromWhere along.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/** An H5 game row: the row and its "开始" button open the H5 game's page. */
public class H5GameItemBinder extends GameItemBinder {
    public H5GameItemBinder(Context context, String fromWhere) {
        // Defaults showIndex to false.
        this(context, fromWhere, false);
    }

    public H5GameItemBinder(Context context, String fromWhere, boolean showIndex) {
        super(context, fromWhere, showIndex, true);
    }

    @Override
    public String buttonText() {
        return "开始";
    }

    @Override
    public void onRowClick(GameInfo item, int position) {
        NavigationUtil.getInstance().toH5Detail(context, item.getGameId(), fromWhere);
    }

    @Override
    public void onButtonClick(GameInfo item, int position) {
        onRowClick(item, position);
    }
}
