package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.Toast;

/** The app's toasts, loading dialog, error display and dp conversion. */
public class DialogUtil {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Dialog loading;

    public static void showLoading(Context context) {
        dismissLoading();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.show();
        loading = dialog;
    }

    public static void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    public static void dismiss() {
        dismissLoading();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, @StringRes int textRes) {
        showToast(context, context.getString(textRes));
    }

    public static void show(Context context, String text) {
        showToast(context, text);
    }

    public static void showMessage(Context context, String text) {
        showToast(context, text);
    }

    /** Shows a failed request's message, or its code when the server sent none. */
    public static void showError(Context context, int code, String message) {
        showToast(context, TextUtils.isEmpty(message) ? "请求失败，请稍后重试(" + code + ")" : message);
    }

    public static void handleError(Context context, int code, String message) {
        showError(context, code, message);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * A two-button dialog (the upgrade prompt). A null button text hides that button, except the
     * positive one, which then reads "立即安装" when the file is ready and "立即下载" otherwise.
     */
    public static DialogFragment createDialog(CharSequence title, CharSequence content, String negativeText,
                                              DialogInterface.OnClickListener negativeListener, String positiveText,
                                              DialogInterface.OnClickListener positiveListener, boolean fileReady) {
        TwoButtonDialog dialog = new TwoButtonDialog();
        dialog.title = title;
        dialog.content = content;
        dialog.negativeText = negativeText;
        dialog.negativeListener = negativeListener;
        dialog.positiveText = positiveText != null ? positiveText : fileReady ? "立即安装" : "立即下载";
        dialog.positiveListener = positiveListener;
        return dialog;
    }

    public static class TwoButtonDialog extends DialogFragment {
        CharSequence title, content;
        String negativeText, positiveText;
        DialogInterface.OnClickListener negativeListener, positiveListener;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(content)
                    .setPositiveButton(positiveText, positiveListener);
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, negativeListener);
            }
            return builder.create();
        }
    }
}
