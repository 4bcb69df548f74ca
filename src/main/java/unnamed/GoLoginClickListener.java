/*
 * Dialog button handler that opens the login screen from the register fragment's activity and then
 * finishes that activity, so Back from login does not return to registration.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

/** "去登录" on "account already registered": leaves the register screen for the login screen. */
public class GoLoginClickListener implements DialogInterface.OnClickListener {
    private final RegisterCallback callback;

    public GoLoginClickListener(RegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NavigationUtil.getInstance().toLogin(callback.fragment.getActivity());
        callback.fragment.getActivity().finish();
    }
}
