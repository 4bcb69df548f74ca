package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ChangePasswordActivity;

/** The answer to changing or clearing the payment password: the screen closes once it is changed. */
public class PaymentPwdCallback extends ResultCallback {
    private final ChangePasswordActivity activity;

    public PaymentPwdCallback(ChangePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        DialogUtil.dismissLoading();
        if (code != 0) {
            DialogUtil.showError(activity, code, msg);
            return;
        }
        DialogUtil.showToast(activity, "支付密码修改成功");
        activity.finish();
    }
}
