/*
 * Finishes the form's whole activity whatever button index arrives, closing the screen instead of
 * only the fragment.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.rebaterecord.RebateInfoEditFragment;

/** "确定" on "leave the rebate form?": closes the form's screen. */
public class BackConfirmListener implements DialogInterface.OnClickListener {
    private final RebateInfoEditFragment fragment;

    public BackConfirmListener(RebateInfoEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }
}
