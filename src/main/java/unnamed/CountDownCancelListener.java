/*
 * Cancel-button handler for the countdown dialog fragment. It dismisses the fragment's dialog,
 * then reports a negative-button click to the fragment's cancel listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.syb.widget.dialog.TTTimeCountDownFragment;

public class CountDownCancelListener implements View.OnClickListener {
    public final TTTimeCountDownFragment fragment;

    public CountDownCancelListener(TTTimeCountDownFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View btn) {
        DialogInterface dialog = this.fragment.getDialog();
        // Dismiss failures, including a null dialog, are only logged under the fragment's tag. The
        // cancel listener is still notified afterwards, possibly with a null dialog.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            Logger.error(this.fragment.tag, e.getMessage());
        }

        if (fragment.cancelListener != null) {
            fragment.cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
