/*
 * Dialog button handler for MGPayCenterFragment whose only response to a click is one debug log
 * entry, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;

public class PayCenterDialogListener implements DialogInterface.OnClickListener {
    public final MGPayCenterFragment fragment;

    public PayCenterDialogListener(MGPayCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        Logger.debug("PayCenterFragment", "onClick: ");
    }
}
