/*
 * Turns a list of H5 announcements into a queue of on-screen items. It sorts the list with
 * AnnouncementComparator and drops every item CatFishingService says should not show. It wraps
 * each remaining item in a dialog or popup by its showType, then starts an AnnouncementQueue at
 * position 0.
 */
package unnamed;

import com.fenrelor.syb.model.H5AnnouncementInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnnouncementDispatcher {

    public static void showAnnouncements(List<H5AnnouncementInfo> dispatch) {
        if (ListUtil.isEmpty(dispatch)) {
            return;
        }
        // Collections.sort reorders the caller's own list in place, so the caller sees the new
        // order afterwards.
        Collections.sort(dispatch, new AnnouncementComparator());
        List<UpgradeCallback> showList = new ArrayList<>();
        CatFishingService catFishingService = ServiceLocator.get(CatFishingService.class);
        for (H5AnnouncementInfo item : dispatch) {
            //过滤掉不应该显示的公告
            if (!catFishingService.isNeedShowAnnounce(item)) {
                continue;
            }
            //按showType分类，添加到要显示的list里
            if (item.getShowType() == 1) {
                // Types 1, 2 and 5 become AnnouncementDialog and types 3 and 4 become
                // AnnouncementPopup; any other showType is dropped.
                showList.add(new AnnouncementDialog(1, item));
            } else if (item.getShowType() == 2) {
                showList.add(new AnnouncementDialog(2, item));
            } else if (item.getShowType() == 3) {
                showList.add(new AnnouncementPopup(3, item));
            } else if (item.getShowType() == 4) {
                showList.add(new AnnouncementPopup(4, item));
            } else if (item.getShowType() == 5) {
                showList.add(new AnnouncementDialog(5, item));
            }
        }
        // The queue is built and shown even when every item was filtered out, leaving showList
        // empty.
        new AnnouncementQueue(showList, 0).show();
    }
}
