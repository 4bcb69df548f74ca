/*
 * Holds the passwords the dialog was built with and sends them to resetPaymentPassword when
 * clicked, whichever button it was attached to.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;

/** The confirm button of "clear the payment password?": sends the change with the empty new password. */
public class ClearPaymentPwdListener implements DialogInterface.OnClickListener {
    private final ChangePasswordActivity activity;
    private final String originPwd;
    private final String newPwd;

    public ClearPaymentPwdListener(ChangePasswordActivity activity, String originPwd, String newPwd) {
        this.activity = activity;
        this.originPwd = originPwd;
        this.newPwd = newPwd;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both values are the ones captured at construction, not re-read from the screen.
        activity.resetPaymentPassword(originPwd, newPwd);
    }
}
