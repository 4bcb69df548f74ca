/*
 * Dialog button handler for the reset-phone screen whose click performs no action, leaving any
 * closing of the dialog to the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;

public class ResetPhoneCancelListener implements DialogInterface.OnClickListener {
    public final ResetUserPhoneFragment fragment;

    public ResetPhoneCancelListener(ResetUserPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //DO NOTHING
    }
}
