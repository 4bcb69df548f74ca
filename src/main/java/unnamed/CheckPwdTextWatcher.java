/*
 * Gives TextChangeWatcher the password activity's updateConfirmBtnState, bound to that activity
 * when constructed.
 */
package unnamed;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;

/** Re-checks the confirm button when the repeated new password changes. */
public class CheckPwdTextWatcher extends TextChangeWatcher {
    public CheckPwdTextWatcher(ChangePasswordActivity activity) {
        super(activity::updateConfirmBtnState);
    }
}
