package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.BindUserPhoneActivity;

/** The answer to binding a phone: the screen closes once it is bound. */
public class BindPhoneCallback extends ResultCallback {
    private final BindUserPhoneActivity activity;

    public BindPhoneCallback(BindUserPhoneActivity activity, Context context) {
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
        DialogUtil.showToast(activity, "绑定成功");
        activity.finish();
    }
}
