/*
 * Passes the context, the bind screen and the success text "绑定成功" to ToastResultCallback, which
 * handles the answer.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.BindUserPhoneActivity;

/** The answer to binding a phone: the screen closes once it is bound. */
public class BindPhoneCallback extends ToastResultCallback {
    public BindPhoneCallback(BindUserPhoneActivity activity, Context context) {
        super(context, activity, "绑定成功");
    }
}
