/*
 * One positive-button handler serves two dialogs. The constructor that built it decides the path,
 * because only the second constructor sets the manager field.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.model.UpgradeInfo;

/**
 * "Upgrade" on the "Me" page's dialog while the APK is still downloading in the background: the download
 * now shows its notification and installs the APK when it is done.
 */
public class UpgradeDownloadListener implements DialogInterface.OnClickListener {
    private final MySelfFragment fragment;
    private final UpgradeInfo info;
    private UpgradePromptManager manager;

    public UpgradeDownloadListener(MySelfFragment fragment, UpgradeInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    /** UpgradePromptManager's prompt: the same, then the start-up chain goes on. */
    public UpgradeDownloadListener(UpgradePromptManager manager, UpgradeInfo info) {
        this.fragment = null;
        this.info = info;
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (manager != null) {
            // Both paths show the download's notification. Only the manager path finishes the
            // start-up step, and only the page path shows a toast.
            ServiceLocator.get(UpgradeService.class).showNotification();
            manager.notifyUpgradeCheckDone();
            return;
        }
        ServiceLocator.get(UpgradeService.class).showNotification();
        DialogUtil.showToast(fragment.getContext(), "正在下载新版本，完成后将自动安装");
    }
}
