package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fenrelor.syb.client.myself.RegisterWithAccountFragment;

public class RegisterEditorActionListener implements TextView.OnEditorActionListener {
    public final RegisterWithAccountFragment fragment;

    public RegisterEditorActionListener(RegisterWithAccountFragment registerWithAccountFragment) {
        this.fragment = registerWithAccountFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        UIUtil.hideSoftInput(this.fragment.getActivity(), this.fragment.inputEdit);
        if ((i != 6 && i != 5 && i != 7) || this.fragment.submitButton == null || !this.fragment.submitButton.isEnabled()) {
            return false;
        }
        this.fragment.submitButton.performClick();
        return true;
    }
}
