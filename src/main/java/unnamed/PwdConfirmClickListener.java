/*
 * Checks the two new-password fields against each other before asking ChangePasswordActivity to
 * change the password.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;

/** The change-password button: the new password must be typed the same twice, then it is sent. */
public class PwdConfirmClickListener implements View.OnClickListener {
    public final ChangePasswordActivity activity;

    public PwdConfirmClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String newPwd = activity.newPwdEdit.getText().toString();
        // The comparison is exact, with no trimming, so "abc" and "abc " differ; two empty fields
        // count as matching.
        if (!newPwd.equals(activity.checkPwdEdit.getText().toString())) {
            DialogUtil.showToast(activity, "两次输入的新密码不一致");
            // Returning here means no request is sent on a mismatch.
            return;
        }
        // The original password is passed on unchecked, first the old one and then the new one.
        activity.resetPassword(activity.originPwdEdit.getText().toString(), newPwd);
    }
}
