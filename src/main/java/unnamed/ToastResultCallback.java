/*
 * A ResultCallback for screen actions, where subclasses change the success path by overriding
 * onSuccess.
 */
package unnamed;

import android.app.Activity;

/** An answer that hides the loading dialog and shows a failure; on success it shows toast (if any) and runs onSuccess (by default the screen closes). */
public class ToastResultCallback extends ResultCallback {
    protected final Activity activity;
    private final String toast;

    public ToastResultCallback(Object target, Activity activity, String toast) {
        super(target);
        this.activity = activity;
        this.toast = toast;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        // Runs first, so the loading dialog closes on failure as well.
        DialogUtil.dismissLoading();
        // Any nonzero code counts as a failure: the error is shown, and neither the toast nor
        // onSuccess runs.
        if (code != 0) {
            DialogUtil.showError(activity, code, msg);
            return;
        }
        if (toast != null) DialogUtil.showToast(activity, toast);
        onSuccess();
    }

    protected void onSuccess() {
        activity.finish();
    }
}
