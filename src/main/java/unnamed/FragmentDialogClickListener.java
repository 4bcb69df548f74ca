/*
 * Dialog button handler that, on any click, calls exit with two null arguments on the helper held
 * by the given CGHelper.AlertViewController.
 */
package unnamed;

import android.content.DialogInterface;

public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final CGHelper.AlertViewController controller;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        controller.helper.exit(null, null);
    }

    public FragmentDialogClickListener(CGHelper.AlertViewController controller) {
        this.controller = controller;
    }
}
