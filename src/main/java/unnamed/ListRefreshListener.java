/*
 * Refresh handler that starts a list refresh only when the activity is not already loading. It
 * sets loadingMore first, so later refresh events are ignored until that flag is cleared.
 */
package unnamed;

import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;

public class ListRefreshListener implements RefreshHandler {
    public final MultiTypeListActivity activity;

    public ListRefreshListener(MultiTypeListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (!activity.loadingMore) {
            activity.loadingMore = true;
            activity.onListRefresh(activity.dataList);
        }
    }
}
