package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.model.UpgradeInfo;

/** The prompt's "立即安装" button when the APK is ready: installs it; the start-up chain goes on. */
public class UpgradeCancelListener implements DialogInterface.OnClickListener {
    public final UpgradeManager2 manager;
    public final UpgradeInfo info;

    public UpgradeCancelListener(UpgradeManager2 manager, UpgradeInfo info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApkInstaller.install(UpgradeManager2.getActivity(manager), info.getLoaclSavePath());
        UpgradeManager2.notifyUpgradeCheckDone(manager);
    }
}
