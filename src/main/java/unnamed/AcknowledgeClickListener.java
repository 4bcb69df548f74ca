/*
 * A dialog button handler that only dismisses the dialog it is attached to, whichever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

/** "知道了" on a register message: only closes the dialog. */
public class AcknowledgeClickListener implements DialogInterface.OnClickListener {
    public final RegisterCallback callback;

    public AcknowledgeClickListener(RegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so one instance can serve any button.
        dialog.dismiss();
    }
}
