/*
 * Asks the rebate form to show its activity-type picker on every click, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.rebaterecord.RebateInfoEditFragment;

/** The rebate form's activity row: opens the activity-type picker. */
public class ApplyTypeClickListener implements View.OnClickListener {
    private final RebateInfoEditFragment fragment;

    public ApplyTypeClickListener(RebateInfoEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showSelectActTypeDialog();
    }
}
