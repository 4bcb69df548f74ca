package unnamed;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;

/** Tells the "Me" page whether the new version's APK is downloading. */
public class UpgradeEventListener implements IUpgradeEvent {
    private final MySelfFragment fragment;

    public UpgradeEventListener(MySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpgradeDownloadStart(UpgradeInfo info) {
        fragment.isDownloadingApk = true;
    }

    @Override
    public void onUpgradeDownloadSuccess(UpgradeInfo info) {
        fragment.isDownloadingApk = false;
    }

    @Override
    public void onUpgradeDownloadFailed(UpgradeInfo info) {
        fragment.isDownloadingApk = false;
    }
}
