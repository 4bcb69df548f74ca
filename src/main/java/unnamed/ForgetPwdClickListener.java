/*
 * Routes the forgot-password tap, by the change-password screen's activityType, to one of two
 * NavigationUtil recovery screens.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;
import com.fenrelor.syb.util.NavigationUtil;

/** "Forgot password" on the change-password screen: recovers the payment or the login password, by the screen's type. */
public class ForgetPwdClickListener implements View.OnClickListener {
    private final ChangePasswordActivity activity;

    public ForgetPwdClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only type 1 goes to payment-password recovery; every other value, including 0, goes to
        // login-password recovery.
        if (activity.activityType == 1) {
            NavigationUtil.getInstance().toForgetPaymentPassword(activity);
        } else {
            NavigationUtil.getInstance().toForgetPassword(activity, true);
        }
    }
}
