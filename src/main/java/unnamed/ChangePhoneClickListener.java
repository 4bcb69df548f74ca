/*
 * Routes one click handler's work to the change-phone activity by the clicked view's id.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;

/** The change-phone screen's buttons: get a code for the bound phone, or verify the typed code. */
public class ChangePhoneClickListener implements View.OnClickListener {
    private final ChangeUserPhoneActivity activity;

    public ChangePhoneClickListener(ChangeUserPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.xiyue.ayzw.R.id.get_verificationcode_btn) {
            activity.requestVerifyCode(activity.currentPhoneText.getText().toString());
        } else {
            activity.checkVerifyCode(activity.codeEdit.getText().toString().trim());
        }
    }
}
