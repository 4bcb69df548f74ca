/*
 * Each constructor sets exactly one target: either a dialog to dismiss, or the cloud game activity
 * whose countdown tip is hidden and flagged as shown.
 */
package unnamed;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;

/** A close button: it dismisses its dialog, or on the cloud game screen hides the time tip for good. */
public class CloseClickListener implements View.OnClickListener {
    public final GameYunActivity activity;
    public final DialogFragment dialog;

    public CloseClickListener(GameYunActivity activity) {
        this.activity = activity;
        this.dialog = null;
    }

    public CloseClickListener(DialogFragment dialog) {
        this.activity = null;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog constructor leaves activity null, so this check must come first.
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        activity.timeTipShown = true;
        // INVISIBLE keeps the tip's space in the layout.
        activity.timeDownView.setVisibility(View.INVISIBLE);
    }
}
