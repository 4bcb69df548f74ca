/*
 * Click handler that, on every click, calls showDialogPickDialog on the held fragment to open its
 * pick dialog.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.rebaterecord.RebateInfoEditFragment;

public final class RebatePickDialogClickListener implements View.OnClickListener {
    public final RebateInfoEditFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.showDialogPickDialog();
    }

    public RebatePickDialogClickListener(RebateInfoEditFragment rebateInfoEditFragment) {
        this.fragment = rebateInfoEditFragment;
    }
}
