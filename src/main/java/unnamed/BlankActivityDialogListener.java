/*
 * Dialog button handler for a BlankActivity that restarts the app flow through the splash screen,
 * whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.home.BlankActivity;
import com.fenrelor.syb.util.NavigationUtil;

public class BlankActivityDialogListener implements DialogInterface.OnClickListener {
    public final BlankActivity activity;

    public BlankActivityDialogListener(BlankActivity blankActivity) {
        this.activity = blankActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is written first, then the activity is used as the navigation context, and only
        // after that is it finished.
        CouponPrefs.setRestartFlag(true);
        NavigationUtil.getInstance().toSplashActivity(this.activity);
        this.activity.finish();
    }
}
