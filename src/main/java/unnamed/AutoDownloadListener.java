/*
 * Receives the result of an upgrade APK download, and construction already tells the event that
 * the download has started. A file whose MD5 matches the offer is recorded as the upgrade's local
 * path, as is any file when the offer has no MD5. Any other file is deleted and reported as
 * failed.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.request.lisenter.DownloadListener;

import java.io.File;

/** UpgradeManager.autoDownloadWhenWifi's download: the saved APK, if its MD5 is the offer's, becomes the upgrade info's file (saved); the given event hears the outcome. */
public class AutoDownloadListener implements DownloadListener {
    public final UpgradeManager owner;
    public final UpgradeInfo info;
    public final String path;
    public final IUpgradeEvent event;

    public AutoDownloadListener(UpgradeManager owner, UpgradeInfo info, String path, IUpgradeEvent event) {
        this.owner = owner;
        this.info = info;
        this.path = path;
        this.event = event;
        // Fires during construction, so creating the listener counts as starting the download.
        event.onUpgradeDownloadStart(info);
    }

    @Override
    public void onProgress(Object source, long bytesRead, long total, Object extra) {
    }

    @Override
    public void onSuccess(File file) {
        // An empty offered MD5 skips the check.
        if (StringUtil.isNotEmpty(info.getAppmd5()) && !FileMd5Checker.check(info.getAppmd5(), file)) {
            FileUtil.deleteFile(path); // not the offered APK: refused
            onFail(null);
            return;
        }
        // The order matters: the path is set, the info is handed to the owner and saved, then the
        // hook runs, so the event sees an already stored upgrade.
        info.setLoaclSavePath(path);
        owner.mUpgradeInfo = info;
        owner.saveUpgradeInfo();
        saved();
        event.onUpgradeDownloadSuccess(info);
    }

    /** Runs once the APK is saved, before the event hears it. */
    protected void saved() {
    }

    @Override
    public void onFail(VolleyError error) {
        event.onUpgradeDownloadFailed(info);
    }
}
