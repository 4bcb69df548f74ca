package unnamed;

import android.content.DialogInterface;

/** The prompt's "取消" button: the prompt is gone and the start-up chain goes on. */
public class UpgradeDialogListener implements DialogInterface.OnClickListener {
    public final UpgradeManager2 manager;

    public UpgradeDialogListener(UpgradeManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpgradeManager2.setDialogShowing(manager, false);
        UpgradeManager2.notifyUpgradeCheckDone(manager);
    }
}
