/*
 * Passes the activity and its success toast text to ToastResultCallback and overrides nothing.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;

/** The answer to changing the login password: the screen closes once it is changed. */
public class ResetPwdCallback extends ToastResultCallback {
    public ResetPwdCallback(ChangePasswordActivity activity, Context context) {
        super(context, activity, "密码修改成功");
    }
}
