/*
 * Serves one of two rebate screens, fixed by the constructor used: exactly one fragment field is
 * set. On the form, a click asks the form to check and submit. On the list, it opens game
 * selection with the list's context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.rebaterecord.RebateInfoEditFragment;
import com.fenrelor.syb.client.myself.rebaterecord.RebateRecordListFragment;
import com.fenrelor.syb.util.NavigationUtil;

/** "申请返利": from the record list it starts an application (pick the game); on the form it checks and submits it. */
public class ApplyClickListener implements View.OnClickListener {
    private final RebateRecordListFragment listFragment;
    private final RebateInfoEditFragment editFragment;

    public ApplyClickListener(RebateRecordListFragment fragment) {
        listFragment = fragment;
        editFragment = null;
    }

    public ApplyClickListener(RebateInfoEditFragment fragment) {
        listFragment = null;
        editFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The edit fragment is tested first; when it is null, the list fragment is the one that
        // was set.
        if (editFragment != null) {
            editFragment.checkAndApply();
        } else {
            NavigationUtil.getInstance().toSelectRebateGame(listFragment.getContext());
        }
    }
}
