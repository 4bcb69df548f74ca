/*
 * Click listener that, on each tap, calls DialogUtil.showLoading with the fragment's context first
 * and then the fragment's checkAccountCancellation, always in that order.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.accountCancellation.ACCheckFragment;

/** "下一步" on the cancellation notice: asks the server whether the account may be cancelled. */
public class NextButtonAction implements View.OnClickListener {
    private final ACCheckFragment fragment;

    public NextButtonAction(ACCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showLoading(fragment.getContext());
        fragment.checkAccountCancellation();
    }
}
