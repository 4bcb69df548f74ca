/*
 * Routes UpgradeService's check answer according to the constructor that built it. Built with an
 * UpgradePromptManager, it stores the offer on the manager and then either opens the prompt or
 * finishes the start-up step. Built with a page, it closes the loading dialog and then either lets
 * that page handle the offer or shows the error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.AboutFragment;
import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.model.UpgradeInfo;

/** The answer to a manual upgrade check on the "Me" or About page: the page offers the new version, if any. */
public class UpgradeCheckCallback extends ResultCallback {
    private final MySelfFragment mySelfFragment;
    private final AboutFragment aboutFragment;
    private UpgradePromptManager manager;

    public UpgradeCheckCallback(MySelfFragment fragment, MySelfFragment owner) {
        super(owner);
        mySelfFragment = fragment;
        aboutFragment = null;
    }

    public UpgradeCheckCallback(AboutFragment fragment, AboutFragment owner) {
        super(owner);
        mySelfFragment = null;
        aboutFragment = fragment;
    }

    /** UpgradePromptManager's check: an offer to prompt goes to its dialog, any other is downloaded silently on Wi-Fi. */
    public UpgradeCheckCallback(UpgradePromptManager manager, Object owner) {
        super(owner);
        mySelfFragment = null;
        aboutFragment = null;
        this.manager = manager;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        if (manager != null) {
            // A failed check counts as no offer, and extra[0] is read only when the code is 0.
            UpgradeInfo info = code == 0 ? (UpgradeInfo) extra[0] : null;
            if (info != null) manager.upgradeInfo = info;
            if (info != null && info.getPrompt()) {
                // The step is not finished here; the prompt's buttons call notifyUpgradeCheckDone.
                manager.showUpgradeDialog(false);
                return;
            }
            // An offer without a ready APK starts a background download that runs only on Wi-Fi,
            // and the step finishes either way.
            if (info != null && !manager.isUpgradeFileReady(info)) manager.autoDownloadOnWifi();
            manager.notifyUpgradeCheckDone();
            return;
        }
        DialogUtil.dismissLoading();
        Fragment fragment = mySelfFragment != null ? mySelfFragment : aboutFragment;
        // A page that is no longer attached gets nothing, not even an error.
        if (!fragment.isAdded()) return;
        if (code != 0) {
            DialogUtil.showError(fragment.getActivity(), code, msg);
        } else if (mySelfFragment != null) {
            mySelfFragment.handleUpgradeInfo();
        } else {
            aboutFragment.handleUpgradeInfo();
        }
    }
}
