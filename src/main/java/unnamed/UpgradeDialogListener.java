/*
 * Handles the cancel button of UpgradePromptManager's prompt.
 */
package unnamed;

import android.content.DialogInterface;

/** The prompt's "取消" button: the prompt is gone and the start-up chain goes on. */
public class UpgradeDialogListener implements DialogInterface.OnClickListener {
    public final UpgradePromptManager manager;

    public UpgradeDialogListener(UpgradePromptManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cleared so that a later showUpgradeDialog can show again, since it does nothing while
        // this flag is set.
        manager.dialogShowing = false;
        manager.notifyUpgradeCheckDone();
    }
}
