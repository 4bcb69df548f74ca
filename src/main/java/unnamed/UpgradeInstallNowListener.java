/*
 * Install button for UpgradePromptManager's prompt when the APK is already on disk.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.model.UpgradeInfo;

/** The prompt's "立即安装" button when the APK is ready: installs it; the start-up chain goes on. */
public class UpgradeInstallNowListener implements DialogInterface.OnClickListener {
    public final UpgradePromptManager manager;
    public final UpgradeInfo info;

    public UpgradeInstallNowListener(UpgradePromptManager manager, UpgradeInfo info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The manager's activity supplies the context. The step finishes right after the APK is
        // handed over, without waiting for the install.
        ApkInstaller.install(manager.activity, info.getLoaclSavePath());
        manager.notifyUpgradeCheckDone();
    }
}
