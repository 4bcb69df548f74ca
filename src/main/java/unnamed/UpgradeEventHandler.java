/*
 * Keeps AboutFragment.updating true only between a download's start and its end.
 */
package unnamed;

import com.fenrelor.syb.client.myself.AboutFragment;
import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;

/** Tells the About page whether the new version's APK is downloading. */
public class UpgradeEventHandler implements IUpgradeEvent {
    private final AboutFragment fragment;

    public UpgradeEventHandler(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpgradeDownloadStart(UpgradeInfo info) {
        fragment.updating = true;
    }

    @Override
    public void onUpgradeDownloadSuccess(UpgradeInfo info) {
        // Success and failure both end the download, so both clear the flag.
        fragment.updating = false;
    }

    @Override
    public void onUpgradeDownloadFailed(UpgradeInfo info) {
        fragment.updating = false;
    }
}
