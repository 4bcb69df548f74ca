/*
 * Supplies BindUserPhoneActivity.updateConfirmBtnState, bound to that activity, as the
 * TextChangeWatcher action.
 */
package unnamed;

import com.fenrelor.syb.client.myself.BindUserPhoneActivity;

/** Re-checks the bind button when the phone number changes. */
public class PhoneTextWatcher extends TextChangeWatcher {
    public PhoneTextWatcher(BindUserPhoneActivity activity) {
        super(activity::updateConfirmBtnState);
    }
}
