/*
 * A home game row for theme items, drawing the GameItemInfo that each HomeThemeInfo carries, with
 * any activity as its context.
 */
package unnamed;

import android.app.Activity;

import com.fenrelor.syb.model.GameItemInfo;
import com.fenrelor.syb.model.HomeThemeInfo;

public class HomeThemeItemBinder extends HomeGameRowBinder<HomeThemeInfo> {
    public HomeThemeItemBinder(Activity activity) {
        super(activity);
    }

    @Override
    public GameItemInfo itemInfo(HomeThemeInfo item) {
        return item.getGameItemInfo();
    }
}
