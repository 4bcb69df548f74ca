/*
 * Keyboard action handler for the account registration form. It hides the soft keyboard, then
 * submits by clicking the fragment's submit button for Done, Next or Previous when that button
 * exists and is enabled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenrelor.syb.client.myself.RegisterWithAccountFragment;

public class RegisterEditorActionListener implements TextView.OnEditorActionListener {
    public final RegisterWithAccountFragment fragment;

    public RegisterEditorActionListener(RegisterWithAccountFragment registerWithAccountFragment) {
        this.fragment = registerWithAccountFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The keyboard is hidden for every action, including ones that then return false.
        UIUtil.hideSoftInput(this.fragment.getActivity(), this.fragment.inputEdit);
        if ((actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_PREVIOUS) || this.fragment.submitButton == null || !this.fragment.submitButton.isEnabled()) {
            // Returning false leaves the action unconsumed, so the platform's default handling
            // still applies.
            return false;
        }
        this.fragment.submitButton.performClick();
        return true;
    }
}
