/*
 * Focus listener that forwards every focus change on the password input, with the view and its new
 * focus state, to the fragment's onUserPasswordFocusChange.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;

public class RegisterPasswordFocusListener implements InputFocusListener {
    public final RegisterWithPhoneFragment fragment;

    public RegisterPasswordFocusListener(RegisterWithPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.fragment.onUserPasswordFocusChange(view, hasFocus);
    }
}
