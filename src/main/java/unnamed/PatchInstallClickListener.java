/*
 * Hidden tap sequence on the user detail screen. Enough quick taps make it look for
 * patch_signed_7zip.apk in the external storage root and log the outcome to both stdout and
 * Logger.
 */
package unnamed;

import android.os.Environment;
import android.os.SystemClock;
import android.view.View;

import com.fenrelor.syb.client.myself.UserDetailInfoActivity;

import java.io.File;

public class PatchInstallClickListener implements View.OnClickListener {
    public final UserDetailInfoActivity activity;
    /**
     * Counts accepted taps in the current window, and a value of 3 means the next tap runs the
     * file check.
     */
    public int clickCount;
    /**
     * elapsedRealtime of the tap that opened the window, set only while clickCount is 0.
     */
    public long firstClickTime;

    public PatchInstallClickListener(UserDetailInfoActivity userDetailInfoActivity) {
        this.activity = userDetailInfoActivity;
        this.clickCount = 0;
        this.firstClickTime = 0;
    }

    // after several quick taps, reports whether a patch file is on external storage
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            // The first tap falls through to the timing test, where the gap is about 0, so it
            // counts as 1. Taps 2 and 3 must land within 1500 ms of it, and the fourth tap then
            // runs the check with no time limit.
            if (this.clickCount == 0) {
                this.firstClickTime = SystemClock.elapsedRealtime();
            } else if (this.clickCount == 3) {
                // The count is reset before the check, so the next sequence starts fresh whichever
                // branch returns.
                this.clickCount = 0;
                String path = Environment.getExternalStorageDirectory().getPath();
                if (new File(path, "patch_signed_7zip.apk").exists()) {
                    System.out.println(this.activity.TAG + " patchFile is start install");
                    Logger.debug(this.activity.TAG, "patchFile is start install");
                    return;
                }
                System.out.println(this.activity.TAG + " no patchFile");
                Logger.debug(this.activity.TAG, "no patchFile");
                return;
            }
            if (SystemClock.elapsedRealtime() - this.firstClickTime < 1500) {
                this.clickCount++;
                return;
            }
            // A late tap resets the count without counting itself. The following tap then opens a
            // new window and overwrites firstClickTime.
            this.clickCount = 0;
            this.firstClickTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
