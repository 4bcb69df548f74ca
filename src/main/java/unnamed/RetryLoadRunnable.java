/*
 * A runnable, posted for later, that reloads a RebateRecordListFragment.
 */
package unnamed;

import com.fenrelor.syb.client.myself.rebaterecord.RebateRecordListFragment;

/** Reloads the "申请中" rebate list from its first page (posted after a new application). */
public class RetryLoadRunnable implements Runnable {
    private final RebateRecordListFragment fragment;

    public RetryLoadRunnable(RebateRecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The run may come after the fragment is detached, and isAdded then skips the reload. null
        // is passed as the list.
        if (fragment.isAdded()) fragment.onListRefresh(null);
    }
}
