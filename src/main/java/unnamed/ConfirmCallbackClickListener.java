/*
 * Dialog button handler that reports a positive result to the stored ConfirmCallback on click.
 */
package unnamed;

import android.content.DialogInterface;

public class ConfirmCallbackClickListener implements DialogInterface.OnClickListener {
    public final ConfirmDialogOwner owner;
    public final ConfirmDialogOwner.ConfirmCallback callback;

    public ConfirmCallbackClickListener(ConfirmDialogOwner confirmDialogOwner, ConfirmDialogOwner.ConfirmCallback confirmCallback) {
        this.owner = confirmDialogOwner;
        this.callback = confirmCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reports true for every click, whatever button index arrives in which.
        this.callback.onResult(true);
    }
}
