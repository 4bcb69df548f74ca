package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.AboutFragment;
import com.fenrelor.syb.model.UpgradeInfo;

/**
 * "Upgrade" on the About page's dialog while the APK is still downloading in the background: the download
 * now shows its notification and installs the APK when it is done (at once if it is done).
 */
public class DownloadClickListener implements DialogInterface.OnClickListener {
    private final AboutFragment fragment;
    private final UpgradeInfo info;

    public DownloadClickListener(AboutFragment fragment, UpgradeInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.hadDownloadApk(info)) { // the download ended while the dialog showed
            ApkInstaller.install(fragment.getContext(), info.getLoaclSavePath());
            return;
        }
        ServiceLocator.get(UpgradeService.class).showNotification();
        DialogUtil.showToast(fragment.getContext(), "正在下载新版本，完成后将自动安装");
    }
}
