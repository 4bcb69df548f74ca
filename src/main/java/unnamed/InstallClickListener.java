/*
 * Checks the file at the upgrade's local save path with PackageHost before passing that same path
 * to ApkInstaller, both using the fragment's context.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.AboutFragment;
import com.fenrelor.syb.model.UpgradeInfo;

/** "Install" on the About page's upgrade dialog: hands the downloaded APK to the installer, if it is still there. */
public class InstallClickListener implements DialogInterface.OnClickListener {
    private final AboutFragment fragment;
    private final UpgradeInfo info;

    public InstallClickListener(AboutFragment fragment, UpgradeInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If the check fails, the tap does nothing here.
        if (new PackageHost(fragment.getContext()).checkPackage(info.getLoaclSavePath())) {
            ApkInstaller.install(fragment.getContext(), info.getLoaclSavePath());
        }
    }
}
