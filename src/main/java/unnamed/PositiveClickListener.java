package unnamed;

import android.content.DialogInterface;

/** "确定" on a cloud game's error dialog: the game starts again. */
public class PositiveClickListener implements DialogInterface.OnClickListener {
    public final DialogActionHelper.AlertViewController controller;

    public PositiveClickListener(DialogActionHelper.AlertViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        controller.markShown(false);
        controller.helper.restart();
    }
}
