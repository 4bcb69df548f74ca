package unnamed;

import com.fenrelor.syb.manager.event.INetworkEvent;

/** UpgradeManager2's Wi-Fi-only download: paused when Wi-Fi goes, started again when it comes back. */
public class NetworkEventListener implements INetworkEvent {
    public final UpgradeManager2 manager;

    public NetworkEventListener(UpgradeManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onNetworkChanged(int state) {
        if (state == DebugServiceManager.NETWORK_WIFI) {
            if (!UpgradeManager2.isDownloadRunning(manager)) UpgradeManager2.autoDownloadOnWifi(manager);
        } else if (UpgradeManager2.isDownloadRunning(manager)) {
            UpgradeManager2.getDownloadRequest(manager).pause();
        }
    }
}
