/*
 * Starts the countdown on the get-code button once the request for a verification code succeeds.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.BindUserPhoneActivity;

/** The answer to the bind screen's code request: the get-code button counts down. */
public class RequestCodeCallback extends ToastResultCallback {
    public RequestCodeCallback(BindUserPhoneActivity activity, Context context) {
        super(context, activity, "验证码已发送");
    }

    @Override
    protected void onSuccess() {
        BindUserPhoneActivity a = (BindUserPhoneActivity) activity;
        // The old timer goes in and the returned one is stored, so the next request hands it over
        // in turn.
        a.timer = CodeCountDownTimer.start(a.timer, a.getCodeButton);
    }
}
