package unnamed;

import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;

/**
 * UpgradeManager2's silent Wi-Fi download: when it ends, with the APK saved for the next prompt or
 * failed, the network watch stops; a download paused for leaving Wi-Fi keeps it.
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
    }

    @Override
    public void onUpgradeDownloadFailed(UpgradeInfo info) {
        if (!UpgradeManager2.getDownloadRequest(manager).isPause()) UpgradeManager2.unregisterNetworkListener(manager);
    }
}
