package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.BindUserPhoneActivity;

/** The answer to the bind screen's code request: the get-code button counts down. */
public class RequestCodeCallback extends ResultCallback {
    private final BindUserPhoneActivity activity;

    public RequestCodeCallback(BindUserPhoneActivity activity, Context context) {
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
        if (activity.timer == null) activity.timer = new CodeCountDownTimer(activity.getCodeButton);
        activity.timer.start();
        DialogUtil.showToast(activity, "验证码已发送");
    }
}
