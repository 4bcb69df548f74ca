/*
 * Click listener holding one RebateSelectSubAccountFragment; each tap on its view only calls that
 * fragment's checkAndGoNext, so what the step does is decided there.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.rebaterecord.RebateSelectSubAccountFragment;

/** "下一步" on the sub-account page: goes on with the selected account. */
public class NextClickListener implements View.OnClickListener {
    private final RebateSelectSubAccountFragment fragment;

    public NextClickListener(RebateSelectSubAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.checkAndGoNext();
    }
}
