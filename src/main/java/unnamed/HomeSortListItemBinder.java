/*
 * A home game row for sort-list items, drawing the GameItemInfo that each HomeSortListInfo
 * carries; it takes a HomeActivity as its context.
 */
package unnamed;

import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.GameItemInfo;
import com.fenrelor.syb.model.HomeSortListInfo;

public class HomeSortListItemBinder extends HomeGameRowBinder<HomeSortListInfo> {
    public HomeSortListItemBinder(HomeActivity activity) {
        super(activity);
    }

    @Override
    public GameItemInfo itemInfo(HomeSortListInfo item) {
        return item.getGameItemInfo();
    }
}
