/*
 * Only supplies the success text: ToastResultCallback receives the context, the activity and that
 * text, in that order.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;

/** The answer to changing or clearing the payment password: the screen closes once it is changed. */
public class PaymentPwdCallback extends ToastResultCallback {
    public PaymentPwdCallback(ChangePasswordActivity activity, Context context) {
        super(context, activity, "支付密码修改成功");
    }
}
