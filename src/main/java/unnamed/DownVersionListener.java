package unnamed;

import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.request.lisenter.DownloadListener;

import java.io.File;

/**
 * UpgradeManager.downVersion's download: the saved APK becomes the upgrade info's file (saved), and is
 * installed when the manager shows its notification; every IUpgradeEvent handler hears the outcome.
 */
public class DownVersionListener implements DownloadListener {
    public final UpgradeManager owner;
    public final UpgradeInfo info;
    public final String path;
    public final String fileName;

    public DownVersionListener(UpgradeManager owner, UpgradeInfo info, String path, String fileName) {
        this.owner = owner;
        this.info = info;
        this.path = path;
        this.fileName = fileName;
        EventCenter.notifyClients(IUpgradeEvent.class, "onUpgradeDownloadStart", info);
    }

    @Override
    public void onProgress(Object source, long bytesRead, long total, Object extra) {
    }

    @Override
    public void onSuccess(File file) {
        info.setLoaclSavePath(path);
        owner.mUpgradeInfo = info;
        owner.saveUpgradeInfo();
        if (owner.mShowNotification) ApkInstaller.install(owner.mContext, path);
        EventCenter.notifyClients(IUpgradeEvent.class, "onUpgradeDownloadSuccess", info);
    }

    @Override
    public void onFail(VolleyError error) {
        EventCenter.notifyClients(IUpgradeEvent.class, "onUpgradeDownloadFailed", info);
    }
}
