package unnamed;

import com.fenrelor.syb.client.game.InformMsgListFragment;

import java.util.List;

/** Older notifications go after the list; none left ends the loading, a failure lets the footer retry. */
public class InformMsgLoadMoreCallback extends ResultCallback {
    public final InformMsgListFragment fragment;

    public InformMsgLoadMoreCallback(InformMsgListFragment fragment, Object target) {
        super(target);
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        if (!fragment.isAdded()) return;
        fragment.notifyRefreshFinish();
        if (code != 0) {
            fragment.loadMoreFail();
            return;
        }
        List<?> list = (List<?>) extra[0];
        if (list == null || list.isEmpty()) {
            fragment.loadMoreEnd(false);
            return;
        }
        fragment.getDataList().addAll(list);
        fragment.onDataChanged();
        fragment.loadMoreCompleted();
    }
}
