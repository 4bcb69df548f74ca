/*
 * Dialog button handler for the cloud-game alert: it calls markShown(false) on the controller
 * before calling restart on the controller's helper.
 */
package unnamed;

import android.content.DialogInterface;

/** "确定" on a cloud game's error dialog: the game starts again. */
public class PositiveClickListener implements DialogInterface.OnClickListener {
    public final CGHelper.AlertViewController controller;

    public PositiveClickListener(CGHelper.AlertViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        controller.markShown(false);
        controller.helper.restart();
    }
}
