/*
 * Handles the answer to the bound phone's code check on the change-phone screen. On success it
 * opens the new-phone step with the verified code, then runs the parent's success handling.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;
import com.fenrelor.syb.util.NavigationUtil;

/** The answer to verifying the bound phone's code: on to binding the new phone, carrying the code. */
public class VerifyCodeCallback extends ToastResultCallback {
    private final String verifyCode;

    public VerifyCodeCallback(ChangeUserPhoneActivity activity, Context context, String verifyCode) {
        super(context, activity, null);
        this.verifyCode = verifyCode;
    }

    @Override
    protected void onSuccess() {
        NavigationUtil.getInstance().toResetUserPhone(activity, verifyCode);
        super.onSuccess();
    }
}
