/*
 * Dialog button handler that requests the storage permissions for SplashActivity with the request
 * code from its Kotlin companion, so the result can be matched to this request by that code.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.home.SplashActivity;

/** "去授权": asks the system for the storage permissions; the answer comes to onRequestPermissionsResult. */
public class PermissionDialogOkListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public PermissionDialogOkListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionChecker.request(activity, SplashActivity.Companion.getRequestCode());
    }
}
