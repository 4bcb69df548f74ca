/*
 * Handles a load-more answer by overriding the refresh callback's two hooks, so onResult's isAdded
 * check and refresh finish still run first.
 */
package unnamed;

import com.fenrelor.syb.client.game.InformMsgListFragment;

import java.util.List;

/** Older notifications go after the list; none left ends the loading, a failure lets the footer retry. */
public class InformMsgLoadMoreCallback extends InformMsgRefreshCallback {
    public InformMsgLoadMoreCallback(InformMsgListFragment fragment, Object target) {
        super(fragment, target);
    }

    @Override
    protected void failed(String msg) {
        // Unlike a refresh, no toast is shown.
        fragment.loadMoreFail();
    }

    @Override
    protected void loaded(List<?> list) {
        if (list == null || list.isEmpty()) {
            fragment.loadMoreEnd(false);
            return;
        }
        // The new items are only appended here; nothing is written to the cache.
        fragment.getDataList().addAll(list);
        fragment.onDataChanged();
        fragment.loadMoreCompleted();
    }
}
