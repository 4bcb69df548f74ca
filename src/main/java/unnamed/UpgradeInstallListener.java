/*
 * Starts installing the APK saved at the offer's local path.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.model.UpgradeInfo;

/** "Install" on the "Me" page's upgrade dialog: hands the downloaded APK to the installer. */
public class UpgradeInstallListener implements DialogInterface.OnClickListener {
    private final MySelfFragment fragment;
    private final UpgradeInfo info;

    public UpgradeInstallListener(MySelfFragment fragment, UpgradeInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The path is read from info at click time, and the fragment must still have a context
        // then.
        ApkInstaller.install(fragment.getContext(), info.getLoaclSavePath());
    }
}
