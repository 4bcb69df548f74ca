package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;
import com.fenrelor.syb.util.NavigationUtil;

/** The answer to verifying the bound phone's code: on to binding the new phone, carrying the code. */
public class VerifyCodeCallback extends ResultCallback {
    private final ChangeUserPhoneActivity activity;
    private final String verifyCode;

    public VerifyCodeCallback(ChangeUserPhoneActivity activity, Context context, String verifyCode) {
        super(context);
        this.activity = activity;
        this.verifyCode = verifyCode;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        DialogUtil.dismissLoading();
        if (code != 0) {
            DialogUtil.showError(activity, code, msg);
            return;
        }
        NavigationUtil.getInstance().toResetUserPhone(activity, verifyCode);
        activity.finish();
    }
}
