package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.manager.event.INetworkEvent;
import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;

import java.io.File;

public class UpgradeManager2 implements UpgradeCallback {
    public UpgradeCallback.OnFinishListener callback;
    public boolean dialogShowing;
    public FileDownLoadRequest downloadRequest;

    public IUpgradeEvent upgradeEvent = new UpgradeEventListener(this);
    public FragmentActivity activity;
    public IUpgradeEvent downloadEvent = new DownloadEventListener(this);

    public INetworkEvent networkEvent = new NetworkEventListener(this);
    public UpgradeInfo upgradeInfo;

    public UpgradeManager2(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    public final void notifyUpgradeCheckDone() {
        UpgradeCallback.OnFinishListener listener = this.callback;
        if (listener != null) {
            listener.onFinish();
        }
    }

    public final boolean isUpgradeFileReady(UpgradeInfo upgradeInfo2) {
        if (upgradeInfo2.getLoaclSavePath() != null && FileUtil.exists(upgradeInfo2.getLoaclSavePath())) {
            File file = new File(upgradeInfo2.getLoaclSavePath());
            if (StringUtil2.isEmpty(upgradeInfo2.getAppmd5()) || FileMd5Checker.check(upgradeInfo2.getAppmd5(), file)) {
                return true;
            }
            FileUtil.delete(upgradeInfo2.getLoaclSavePath());
        }
        return false;
    }

    public final void registerNetworkHandler() {
        EventCenter.addHandler(this.networkEvent);
    }

    public final void unregisterNetworkListener() {
        INetworkEvent iNetworkEvent = this.networkEvent;
        if (iNetworkEvent != null) {
            EventCenter.removeHandler(iNetworkEvent);
        }
    }

    public final void autoDownloadOnWifi() {
        if (ServiceLocator.get(DebugServiceConfig.class).isWifiConnected()) {
            UpgradeInfo upgradeInfo2 = this.upgradeInfo;
            if (upgradeInfo2 != null) {
                this.downloadRequest = ServiceLocator.get(UpgradeService.class).autoDownloadWhenWifi(upgradeInfo2, this.downloadEvent);
                registerNetworkHandler();
            }
        }
    }

    public final boolean isDownloading() {
        FileDownLoadRequest fileDownLoadRequest = this.downloadRequest;
        return fileDownLoadRequest != null && !fileDownLoadRequest.isPause() && !this.downloadRequest.isCanceled();
    }

    @Override
    public void checkUpgrade(UpgradeCallback.OnFinishListener listener) {
        this.callback = listener;
        ServiceLocator.get(UpgradeService.class).checkUpgrade(new UpgradeCheckCallback(this, this.activity));
    }

    public final void showUpgradeDialog(boolean z) {
        UpgradeInfo upgradeInfo2 = ServiceLocator.get(UpgradeService.class).getUpgradeInfo();
        if (upgradeInfo2 == null) {
            notifyUpgradeCheckDone();
        } else if (!this.dialogShowing) {
            boolean isUpgradeFileReady = isUpgradeFileReady(upgradeInfo2);
            if (!isUpgradeFileReady) {
                UpgradeService upgradeService = ServiceLocator.get(UpgradeService.class);
                upgradeService.dismissNotification();
                upgradeService.downVersion(upgradeInfo2);
                EventCenter.addHandlerWithSource(this, this.upgradeEvent);
            }
            if (upgradeInfo2.getPrompt()) {
                DialogInterface.OnClickListener onClickListener = null;
                String str = "取消";
                if (upgradeInfo2.getForce()) {
                    onClickListener = new ForceUpgradeListener(this, upgradeInfo2);
                    str = null;
                } else if (isUpgradeFileReady) {
                    DialogUtil.createDialog(upgradeInfo2.getTitle(), upgradeInfo2.getContent(), str, null, null, new UpgradeCancelListener(this, upgradeInfo2), isUpgradeFileReady).show(this.activity.getSupportFragmentManager(), null);
                    return;
                } else {
                    onClickListener = new UpgradeDownloadListener(this, upgradeInfo2);
                }
                UpgradeDialogListener upgradeDialogListener = new UpgradeDialogListener(this);
                if (z) {
                    DialogUtil.createDialog(upgradeInfo2.getTitle() + "  下载出错", upgradeInfo2.getContent(), str, upgradeDialogListener, "点击重新下载", onClickListener, isUpgradeFileReady).show(this.activity.getSupportFragmentManager(), null);
                    return;
                }
                DialogUtil.createDialog(upgradeInfo2.getTitle(), upgradeInfo2.getContent(), str, upgradeDialogListener, null, onClickListener, isUpgradeFileReady).show(this.activity.getSupportFragmentManager(), null);
                return;
            }
            notifyUpgradeCheckDone();
        }
    }

    public static void showUpgradeDialog(UpgradeManager2 upgradeManager2, boolean isFailed) {
                upgradeManager2.showUpgradeDialog(isFailed);
            }

    public static boolean isDownloadRunning(UpgradeManager2 upgradeManager2) {
                return upgradeManager2.isDownloading();
            }

    public static void unregisterNetworkListener(UpgradeManager2 upgradeManager2) {
                upgradeManager2.unregisterNetworkListener();
            }

    public static FileDownLoadRequest getDownloadRequest(UpgradeManager2 upgradeManager2) {
                return upgradeManager2.downloadRequest;
            }

    public static IUpgradeEvent getDownloadEvent(UpgradeManager2 upgradeManager2) {
                return upgradeManager2.downloadEvent;
            }

    public static void registerNetworkHandler(UpgradeManager2 upgradeManager2) {
                upgradeManager2.registerNetworkHandler();
            }

    public static FragmentActivity getActivity(UpgradeManager2 upgradeManager2) {
                return upgradeManager2.activity;
            }

    public static boolean isUpgradeFileReady(UpgradeManager2 upgradeManager2, UpgradeInfo upgradeInfo2) {
                return upgradeManager2.isUpgradeFileReady(upgradeInfo2);
            }

    public static void autoDownloadOnWifi(UpgradeManager2 upgradeManager2) {
                upgradeManager2.autoDownloadOnWifi();
            }

    public static void notifyUpgradeCheckDone(UpgradeManager2 upgradeManager2) {
                upgradeManager2.notifyUpgradeCheckDone();
            }

    public static UpgradeInfo setUpgradeInfo(UpgradeManager2 upgradeManager2, UpgradeInfo upgradeInfo2) {
                return upgradeManager2.upgradeInfo = upgradeInfo2;
            }

    public static boolean setDialogShowing(UpgradeManager2 upgradeManager2, boolean dialogShowing) {
                return upgradeManager2.dialogShowing = dialogShowing;
            }

    public static FileDownLoadRequest setDownloadRequest(UpgradeManager2 upgradeManager2, FileDownLoadRequest downloadRequest) {
                return upgradeManager2.downloadRequest = downloadRequest;
            }
}
