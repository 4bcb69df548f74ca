/*
 * Builds an AlertDialog inside a dialog fragment, from fields that the static factories and
 * Builder fill before showing. The create overloads all end in one Builder, which stores the title
 * and message and lets button texts and listeners be set. The newInstance variants fill the fields
 * directly, for the upgrade prompt and the cloud game exit prompt. onCreateDialog reads the fields
 * when the dialog is shown, and onDismiss reports to an optional AlertViewController.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.base.dialog.BaseFixedDialogFragment;

import java.util.List;

/**
 * A confirmation dialog: title, message, a positive and a negative button. A button text of null
 * hides the negative button; an empty one gives the default text ("确定" / "取消").
 */
public class ConfirmDialog extends BaseFixedDialogFragment {
    /**
     * Only negativeText has a default here; title, message and positiveText start null, and
     * onCreateDialog shows a null positiveText as "确定".
     */
    CharSequence title, message, positiveText, negativeText = "取消";
    DialogInterface.OnClickListener positiveListener, negativeListener;
    /** A cloud game's error dialog controller, told when the dialog closes. */
    CGHelper.AlertViewController presenter;

    public static Builder create(FragmentActivity activity, CharSequence message) {
        return create(activity, null, message);
    }

    public static Builder create(FragmentActivity activity, CharSequence title, CharSequence message) {
        return new Builder(activity, title, message);
    }

    /** A subtitle, when given, heads the message. */
    public static Builder create(FragmentActivity activity, CharSequence title, CharSequence subtitle, CharSequence message) {
        // A subtitle "A" and a message "B" become "A", a blank line, then "B"; a null or empty
        // subtitle leaves the message as it is.
        return create(activity, title, TextUtils.isEmpty(subtitle) ? message : TextUtils.concat(subtitle, "\n\n", message));
    }

    public static Builder create(FragmentActivity activity, CharSequence title, CharSequence message, CharSequence negativeText,
                                 DialogInterface.OnClickListener negative, CharSequence positiveText, DialogInterface.OnClickListener positive) {
        // Each setter touches only its own button's fields, so the order of the two calls does not
        // matter.
        return create(activity, title, message).setNegativeButton(negativeText, negative).setPositiveButton(positiveText, positive);
    }

    /** The upgrade prompt: without a positive text the button reads "立即安装" when the file is ready, else "立即下载". */
    public static ConfirmDialog newInstance(CharSequence title, CharSequence content, String negativeText, DialogInterface.OnClickListener negative,
                                            String positiveText, DialogInterface.OnClickListener positive, boolean fileReady) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.title = title;
        dialog.message = content;
        dialog.setNegative(negativeText, negative);
        // Only null falls back to the install or download text, so an explicit empty positiveText
        // is kept as is; setPositive is bypassed, so its "确定" default does not apply.
        dialog.positiveText = positiveText != null ? positiveText : fileReady ? "立即安装" : "立即下载";
        dialog.positiveListener = positive;
        return dialog;
    }

    /** Leaving a cloud game while others are recommended (named): "退出" confirms, "再玩一会" stays. */
    public static ConfirmDialog newInstance(List<? extends GameInfo> recommendedGames, DialogInterface.OnClickListener exitListener) {
        StringBuilder names = new StringBuilder();
        // The first name is preceded by "：" and each later one by "、"; games A and B append
        // "：A、B", and an empty list appends nothing.
        for (GameInfo game : recommendedGames) names.append(names.length() == 0 ? "：" : "、").append(game.getGameName());
        // The message counts the list's size; the negative button has no listener, so it only
        // closes the dialog.
        return newInstance("确定退出游戏吗？", "还有" + recommendedGames.size() + "款推荐游戏等你来玩" + names, "再玩一会", null, "退出", exitListener, false);
    }

    void setNegative(CharSequence text, DialogInterface.OnClickListener listener) {
        // Unlike setPositive, null and empty mean different things here: null hides the button,
        // and empty gets the default text.
        negativeText = text == null ? null : text.length() == 0 ? "取消" : text;
        negativeListener = listener;
    }

    void setPositive(CharSequence text, DialogInterface.OnClickListener listener) {
        // TextUtils.isEmpty treats null and empty alike, so this path can never hide the positive
        // button.
        positiveText = TextUtils.isEmpty(text) ? "确定" : text;
        positiveListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the controller's shown state with markShown(false) however the dialog is closed,
        // by a button press or by a cancel.
        if (presenter != null) presenter.markShown(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fields are read only here, when the dialog is created, so they must be set before
        // show(); later changes do not reach the visible dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText == null ? "确定" : positiveText, positiveListener);
        // A null negativeText is the only way to leave out the negative button.
        if (negativeText != null) builder.setNegativeButton(negativeText, negativeListener);
        return builder.create();
    }

    /** Sets up a ConfirmDialog; show() puts it over the activity. */
    public static class Builder {
        final FragmentActivity activity;
        /**
         * The dialog exists from the moment the Builder is constructed, and each setter writes
         * straight into it.
         */
        final ConfirmDialog dialog = new ConfirmDialog();

        Builder(FragmentActivity activity, CharSequence title, CharSequence message) {
            this.activity = activity;
            dialog.title = title;
            dialog.message = message;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setPositive(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setNegative(text, listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setPresenter(CGHelper.AlertViewController presenter) {
            dialog.presenter = presenter;
            return this;
        }

        public ConfirmDialog show() {
            // Shows through the activity's support FragmentManager under the fixed tag
            // "ConfirmDialog"; the returned instance lets the caller dismiss it later.
            dialog.show(activity.getSupportFragmentManager(), "ConfirmDialog");
            return dialog;
        }
    }
}
