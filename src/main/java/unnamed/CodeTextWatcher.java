/*
 * The bind screen's constructor passes a reference to its updateConfirmBtnState; the cancellation
 * page's constructor passes a lambda that reads the code field and sets the confirm button.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.BindUserPhoneActivity;
import com.fenrelor.syb.client.myself.accountCancellation.ACConfirmFragment;

/** Follows the verification-code field: on the bind screen it re-checks the bind button, on the cancellation page it enables the confirm button only while a code is typed. */
public class CodeTextWatcher extends TextChangeWatcher {
    public CodeTextWatcher(BindUserPhoneActivity activity) {
        super(activity::updateConfirmBtnState);
    }

    public CodeTextWatcher(ACConfirmFragment fragment) {
        super(() -> {
            // Views are looked up on every change; requireView throws if the fragment has no view
            // at that moment.
            View view = fragment.requireView();
            CharSequence code = ((android.widget.TextView) view.findViewById(com.fenrelor.syb.R.id.user_verificationcode_edit)).getText();
            // Trimming keeps a code of only spaces from enabling the button.
            view.findViewById(com.fenrelor.syb.R.id.btn_confirm).setEnabled(code.toString().trim().length() > 0);
        });
    }
}
