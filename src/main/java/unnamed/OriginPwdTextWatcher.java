/*
 * Hands ChangePasswordActivity.updateConfirmBtnState to TextChangeWatcher as a method reference
 * bound to that activity.
 */
package unnamed;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;

/** Re-checks the confirm button when the old password changes. */
public class OriginPwdTextWatcher extends TextChangeWatcher {
    public OriginPwdTextWatcher(ChangePasswordActivity activity) {
        super(activity::updateConfirmBtnState);
    }
}
