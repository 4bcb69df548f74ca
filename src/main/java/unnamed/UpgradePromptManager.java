/*
 * Runs the app-upgrade step of the start-up sequence. checkUpgrade stores the finish listener and
 * asks UpgradeService. UpgradeCheckCallback then either calls showUpgradeDialog or finishes the
 * step. showUpgradeDialog starts a download when the APK is missing and picks the dialog to show.
 * The dialog buttons and UpgradeEventListener carry the step on, and they read this manager's
 * public state: callback, dialogShowing and upgradeInfo.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.manager.event.INetworkEvent;
import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;

import java.io.File;

public class UpgradePromptManager implements UpgradeCallback {
    /**
     * Set by checkUpgrade, and until then notifyUpgradeCheckDone does nothing.
     */
    public UpgradeCallback.OnFinishListener callback;
    public boolean dialogShowing;
    public FileDownLoadRequest downloadRequest;

    public IUpgradeEvent upgradeEvent = new UpgradeEventListener(this);
    public FragmentActivity activity;
    public IUpgradeEvent downloadEvent = new DownloadEventListener(this);

    public INetworkEvent networkEvent = new NetworkEventListener(this);
    public UpgradeInfo upgradeInfo;

    public UpgradePromptManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public final void notifyUpgradeCheckDone() {
        UpgradeCallback.OnFinishListener listener = this.callback;
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * Ready means a saved path exists and either no MD5 is given or the file matches it. A file
     * whose MD5 differs is deleted here, so the next offer downloads it again.
     */
    public final boolean isUpgradeFileReady(UpgradeInfo info) {
        if (info.getLoaclSavePath() != null && FileUtil.exists(info.getLoaclSavePath())) {
            File file = new File(info.getLoaclSavePath());
            if (StringUtil.isEmpty(info.getAppmd5()) || FileMd5Checker.check(info.getAppmd5(), file)) {
                return true;
            }
            FileUtil.delete(info.getLoaclSavePath());
        }
        return false;
    }

    public final void registerNetworkHandler() {
        EventCenter.addHandler(this.networkEvent);
    }

    public final void unregisterNetworkListener() {
        if (this.networkEvent != null) {
            EventCenter.removeHandler(this.networkEvent);
        }
    }

    public final void autoDownloadOnWifi() {
        // Runs only on Wi-Fi and only with an offer stored by UpgradeCheckCallback, and the
        // request is kept for isDownloading.
        if (ServiceLocator.get(DebugServiceConfig.class).isWifiConnected()) {
            if (this.upgradeInfo != null) {
                this.downloadRequest = ServiceLocator.get(UpgradeService.class).autoDownloadWhenWifi(this.upgradeInfo, this.downloadEvent);
                registerNetworkHandler();
            }
        }
    }

    /**
     * False before any automatic download, and false after a pause or a cancel.
     */
    public final boolean isDownloading() {
        return this.downloadRequest != null && !this.downloadRequest.isPause() && !this.downloadRequest.isCanceled();
    }

    @Override
    public void checkUpgrade(UpgradeCallback.OnFinishListener listener) {
        // Stored before the request so the answer can finish the step through it, and the activity
        // is passed as the callback's owner.
        this.callback = listener;
        ServiceLocator.get(UpgradeService.class).checkUpgrade(new UpgradeCheckCallback(this, this.activity));
    }

    public final void showUpgradeDialog(boolean downloadFailed) {
        // Reads the offer from UpgradeService, not from upgradeInfo.
        UpgradeInfo info = ServiceLocator.get(UpgradeService.class).getUpgradeInfo();
        if (info == null) {
            notifyUpgradeCheckDone();
        } else if (!this.dialogShowing) {
            boolean isUpgradeFileReady = isUpgradeFileReady(info);
            if (!isUpgradeFileReady) {
                UpgradeService upgradeService = ServiceLocator.get(UpgradeService.class);
                upgradeService.dismissNotification();
                upgradeService.downVersion(info);
                // Registered with this manager as its source, and UpgradeEventListener removes it
                // once the download ends.
                EventCenter.addHandlerWithSource(this, this.upgradeEvent);
            }
            if (info.getPrompt()) {
                DialogInterface.OnClickListener positiveListener = null;
                String negativeText = "取消";
                // A forced upgrade has no cancel button.
                if (info.getForce()) {
                    positiveListener = new ForceUpgradeListener(this, info);
                    negativeText = null;
                } else if (isUpgradeFileReady) {
                    // When the APK is ready and the upgrade is not forced, the install-now dialog
                    // opens, and its cancel button has no listener.
                    DialogUtil.createDialog(info.getTitle(), info.getContent(), negativeText, null, null, new UpgradeInstallNowListener(this, info), isUpgradeFileReady).show(this.activity.getSupportFragmentManager(), null);
                    return;
                } else {
                    positiveListener = new UpgradeDownloadListener(this, info);
                }
                UpgradeDialogListener upgradeDialogListener = new UpgradeDialogListener(this);
                // For example, after a failed download the title gets the error suffix and the
                // positive button gets the retry text.
                if (downloadFailed) {
                    DialogUtil.createDialog(info.getTitle() + "  下载出错", info.getContent(), negativeText, upgradeDialogListener, "点击重新下载", positiveListener, isUpgradeFileReady).show(this.activity.getSupportFragmentManager(), null);
                    return;
                }
                DialogUtil.createDialog(info.getTitle(), info.getContent(), negativeText, upgradeDialogListener, null, positiveListener, isUpgradeFileReady).show(this.activity.getSupportFragmentManager(), null);
                return;
            }
            // With no prompt the step finishes at once, while any download started above goes on.
            notifyUpgradeCheckDone();
        }
    }
}
