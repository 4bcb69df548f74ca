/*
 * Hands the activity's updateConfirmBtnState to TextChangeWatcher as the action to run when the
 * text changes.
 */
package unnamed;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;

/** Re-checks the confirm button when the new password changes. */
public class NewPwdTextWatcher extends TextChangeWatcher {
    public NewPwdTextWatcher(ChangePasswordActivity activity) {
        super(activity::updateConfirmBtnState);
    }
}
