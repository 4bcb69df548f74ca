/*
 * Dialog cancel handler: it saves the refusal time through CouponPrefs, then calls
 * SplashActivity.queryAnnouncement.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.home.SplashActivity;

/** Cancel on a permission dialog: remembers the refusal (no new ask for 48 hours) and starts the app without the permissions. */
public class PermissionDialogCancelListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public PermissionDialogCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stored in whole seconds: a clock reading of 5,999 ms is saved as 5.
        CouponPrefs.setPermissionDeniedTime(System.currentTimeMillis() / 1000);
        activity.queryAnnouncement();
    }
}
