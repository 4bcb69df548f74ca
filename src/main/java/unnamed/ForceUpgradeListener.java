/*
 * Click handler for the forced-upgrade dialog: it asks the manager whether the upgrade file is
 * ready, then either installs it or asks UpgradeService to show its notification.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.model.UpgradeInfo;

/** The forced upgrade's only button: installs the APK, or has it installed as soon as its download ends. */
public class ForceUpgradeListener implements DialogInterface.OnClickListener {
    public final UpgradePromptManager manager;
    public final UpgradeInfo info;

    public ForceUpgradeListener(UpgradePromptManager manager, UpgradeInfo info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (manager.isUpgradeFileReady(info)) {
            // getLoaclSavePath gives the path of the APK on disk that is installed.
            ApkInstaller.install(manager.activity, info.getLoaclSavePath());
        } else {
            ServiceLocator.get(UpgradeService.class).showNotification();
        }
    }
}
