package unnamed;

import android.app.Activity;

/** The answer to posting feedback: thanks the user and closes the form. */
public class FeedbackResultCallback extends ResultCallback {
    private final Activity activity;

    public FeedbackResultCallback(FeedbackCallback callback, Activity activity) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        DialogUtil.dismissLoading();
        if (code != 0) {
            DialogUtil.showError(activity, code, msg);
            return;
        }
        DialogUtil.showToast(activity, "感谢您的反馈");
        activity.finish();
    }
}
