/*
 * A step in an announcement queue. execute shows an AlertDialog for the announcement on the app's
 * top activity, advances the queue when the dialog is dismissed, and records the announcement as
 * shown through CatFishingService. Subclasses adjust the dialog in style() before it appears.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.H5AnnouncementInfo;

/** An announcement in a dialog over the current screen; it counts as shown, and its closing goes on to the next. */
public class AnnouncementDialog implements UpgradeCallback {
    public final int showType;
    public final H5AnnouncementInfo info;

    public AnnouncementDialog(int showType, H5AnnouncementInfo info) {
        this.showType = showType;
        this.info = info;
    }

    @Override
    public void execute(Queue queue) {
        Activity activity = App.getInstance().getTopActivity();
        // Without a usable activity the step is skipped and the queue moves on at once, so the
        // queue does not stall.
        if (activity == null || activity.isFinishing()) {
            queue.next();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(info.getTitle()).setMessage(info.getContent())
                .setPositiveButton("知道了", null).create();
        // Any dismissal, whether by the button or by cancelling, calls next(), so the queue always
        // continues after the dialog.
        dialog.setOnDismissListener(d -> queue.next());
        style(dialog);
        dialog.show();
        // Recorded only when a dialog was actually shown, after show().
        ServiceLocator.get(CatFishingService.class).recordAnnounceShowed(info);
    }

    protected void style(AlertDialog dialog) {
    }
}
