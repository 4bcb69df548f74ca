package unnamed;

import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;

/**
 * UpgradeManager2's Wi-Fi download: when it ends the network watch stops and the upgrade prompt shows,
 * ready to install, or in its "download failed" form; a download paused for leaving Wi-Fi waits instead.
 */
public class DownloadEventListener implements IUpgradeEvent {
    public final UpgradeManager2 manager;

    public DownloadEventListener(UpgradeManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onUpgradeDownloadStart(UpgradeInfo info) {
    }

    @Override
    public void onUpgradeDownloadSuccess(UpgradeInfo info) {
        UpgradeManager2.unregisterNetworkListener(manager);
        UpgradeManager2.showUpgradeDialog(manager, false);
    }

    @Override
    public void onUpgradeDownloadFailed(UpgradeInfo info) {
        if (UpgradeManager2.getDownloadRequest(manager).isPause()) return;
        UpgradeManager2.unregisterNetworkListener(manager);
        UpgradeManager2.showUpgradeDialog(manager, true);
    }
}
