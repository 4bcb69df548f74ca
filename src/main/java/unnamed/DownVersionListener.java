package unnamed;

import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.util.base.EventCenter;

/**
 * UpgradeManager.downVersion's download: the saved APK becomes the upgrade info's file (saved), and is
 * installed when the manager shows its notification; every IUpgradeEvent handler hears the outcome.
 */
public class DownVersionListener extends AutoDownloadListener {
    public final String fileName;

    public DownVersionListener(UpgradeManager owner, UpgradeInfo info, String path, String fileName) {
        super(owner, info, path, new IUpgradeEvent() {
            public void onUpgradeDownloadStart(UpgradeInfo i) { EventCenter.notifyClients(IUpgradeEvent.class, "onUpgradeDownloadStart", i); }
            public void onUpgradeDownloadSuccess(UpgradeInfo i) { EventCenter.notifyClients(IUpgradeEvent.class, "onUpgradeDownloadSuccess", i); }
            public void onUpgradeDownloadFailed(UpgradeInfo i) { EventCenter.notifyClients(IUpgradeEvent.class, "onUpgradeDownloadFailed", i); }
        });
        this.fileName = fileName;
    }

    @Override
    protected void saved() {
        if (owner.mShowNotification) ApkInstaller.install(owner.mContext, path);
    }
}
