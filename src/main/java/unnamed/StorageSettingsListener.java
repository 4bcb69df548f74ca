/*
 * Dialog click handler that opens the system details page for this app, using a package URI built
 * from the activity's package name.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.fenrelor.syb.client.home.SplashActivity;

/** "去设置": opens the app's settings page; back on the splash, onResume sees the new grant. */
public class StorageSettingsListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public StorageSettingsListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity is not finished here, so it stays underneath the settings page.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
