/*
 * On a sent code, starts the change-phone screen's countdown on its get-code button, or restarts
 * it.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;

/** The answer to the change-phone screen's code request: the get-code button counts down. */
public class VerifyCodeRequestCallback extends ToastResultCallback {
    public VerifyCodeRequestCallback(ChangeUserPhoneActivity activity, Context context) {
        super(context, activity, "验证码已发送");
    }

    @Override
    protected void onSuccess() {
        ChangeUserPhoneActivity a = (ChangeUserPhoneActivity) activity;
        // The returned timer is stored back on the activity, so the next start call is handed the
        // one that is running.
        a.timer = CodeCountDownTimer.start(a.timer, a.getCodeButton);
    }
}
