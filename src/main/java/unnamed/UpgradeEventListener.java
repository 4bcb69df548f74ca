/*
 * Listens for APK download events in one of two modes, chosen by the constructor. Page mode
 * mirrors the download in MySelfFragment.isDownloadingApk. Manager mode ignores starts and reacts
 * only to the end of the download.
 */
package unnamed;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.util.base.EventCenter;

/** Tells the "Me" page whether the new version's APK is downloading. */
public class UpgradeEventListener implements IUpgradeEvent {
    private final MySelfFragment fragment;
    private UpgradePromptManager manager;

    public UpgradeEventListener(MySelfFragment fragment) {
        this.fragment = fragment;
    }

    /** UpgradePromptManager's prompted download: once it ends this stops listening; a failure prompts again, as "下载出错". */
    public UpgradeEventListener(UpgradePromptManager manager) {
        this.fragment = null;
        this.manager = manager;
    }

    @Override
    public void onUpgradeDownloadStart(UpgradeInfo info) {
        if (manager != null) return;
        fragment.isDownloadingApk = true;
    }

    @Override
    public void onUpgradeDownloadSuccess(UpgradeInfo info) {
        if (manager != null) {
            // showUpgradeDialog registers this listener with the manager as its source, so
            // removing that source stops any further events.
            EventCenter.removeSource(manager);
            return;
        }
        fragment.isDownloadingApk = false;
    }

    @Override
    public void onUpgradeDownloadFailed(UpgradeInfo info) {
        if (manager != null) {
            // Removed before the dialog reopens, because showUpgradeDialog registers the handler
            // again when the APK is not ready, and removing it first keeps a single registration.
            EventCenter.removeSource(manager);
            manager.showUpgradeDialog(true);
            return;
        }
        fragment.isDownloadingApk = false;
    }
}
