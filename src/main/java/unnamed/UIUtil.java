/*
 * Thin static wrappers. Each one forwards to DialogUtil, except hideSoftInput, which calls the
 * input method service itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Screen helpers that the list callbacks use: loading, toasts, errors, keyboard, dp. */
public class UIUtil {
    public static void dismissLoading() {
        DialogUtil.dismissLoading();
    }

    public static void showToast(Context context, String text) {
        DialogUtil.showToast(context, text);
    }

    public static void showSpecialError(Activity activity, int code, String message) {
        // Forwards to DialogUtil.handleError, not to showError.
        DialogUtil.handleError(activity, code, message);
    }

    /**
     * The keyboard is found through the view's window token, and flag 0 sets no HIDE_IMPLICIT_ONLY
     * limit.
     */
    public static void hideSoftInput(Activity activity, View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static float dp2px(Context context, float dp) {
        return DialogUtil.dp2px(context, dp);
    }
}
