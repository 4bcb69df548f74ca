/*
 * Hands TextChangeWatcher a reference to the activity's updateConfirmBtnState, bound to that
 * activity at construction.
 */
package unnamed;

import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;

/** Re-checks the next button when the verification code changes. */
public class ChangePhoneCodeTextWatcher extends TextChangeWatcher {
    public ChangePhoneCodeTextWatcher(ChangeUserPhoneActivity activity) {
        super(activity::updateConfirmBtnState);
    }
}
