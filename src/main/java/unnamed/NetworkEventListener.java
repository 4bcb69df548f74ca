/*
 * On each network change, starts the Wi-Fi download when Wi-Fi arrives and nothing is downloading,
 * and pauses a running download on any other state.
 */
package unnamed;

import com.fenrelor.syb.manager.event.INetworkEvent;

/** UpgradePromptManager's Wi-Fi-only download: paused when Wi-Fi goes, started again when it comes back. */
public class NetworkEventListener implements INetworkEvent {
    public final UpgradePromptManager manager;

    public NetworkEventListener(UpgradePromptManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNetworkChanged(int state) {
        if (state == DebugServiceManager.NETWORK_WIFI) {
            // The isDownloading check keeps repeated Wi-Fi events from starting a second download.
            if (!manager.isDownloading()) manager.autoDownloadOnWifi();
        } else if (manager.isDownloading()) {
            manager.downloadRequest.pause();
        }
    }
}
