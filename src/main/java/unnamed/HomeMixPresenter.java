/*
 * Builds the recommend row from the item's recommend list, one cell per game with a 64dp icon and
 * the game's name. HomeMixClickListener handles each tap.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.fenrelor.syb.model.HomeMixRecommendInfo;
import com.fenrelor.syb.model.HomeRecommendInfo;

/** The home page's "today recommend" row: up to three games side by side, each opening its game. */
public class HomeMixPresenter extends HomeCellsBinder<HomeRecommendInfo> {
    public HomeMixPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void addCells(LinearLayout row, HomeRecommendInfo item) {
        // A null list leaves the cleared row empty.
        if (item.getRecommendList() == null) return;
        // Takes at most the first three: five entries give three cells, and two entries give two.
        for (HomeMixRecommendInfo info : item.getRecommendList().subList(0, Math.min(3, item.getRecommendList().size()))) {
            addCell(row, info.getGameInfo().getIconUrl(), 64, info.getGameInfo().getGameName(), new HomeMixClickListener(this, info));
        }
    }
}
