package unnamed;

import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;

/**
 * UpgradePromptManager's silent Wi-Fi download: when it ends, with the APK saved for the next prompt or
 * failed, the network watch stops; a download paused for leaving Wi-Fi keeps it.
 */
public class DownloadEventListener implements IUpgradeEvent {
    public final UpgradePromptManager manager;

    public DownloadEventListener(UpgradePromptManager manager) {
        this.manager = manager;
    }

    @Override
    public void onUpgradeDownloadStart(UpgradeInfo info) {
    }

    @Override
    public void onUpgradeDownloadSuccess(UpgradeInfo info) {
        manager.unregisterNetworkListener();
    }

    @Override
    public void onUpgradeDownloadFailed(UpgradeInfo info) {
        if (!manager.downloadRequest.isPause()) manager.unregisterNetworkListener();
    }
}
