/*
 * A variant of AnnouncementDialog that only restyles the dialog: a touch outside cancels it, and
 * its window is placed at the top of the screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.Gravity;

import com.fenrelor.syb.model.H5AnnouncementInfo;

/** An announcement at the top of the screen, which a touch outside closes. */
public class AnnouncementPopup extends AnnouncementDialog {
    public AnnouncementPopup(int showType, H5AnnouncementInfo info) {
        super(showType, info);
    }

    @Override
    protected void style(AlertDialog dialog) {
        dialog.setCanceledOnTouchOutside(true);
        // getWindow() is usable here because create() has already run before style() is called.
        dialog.getWindow().setGravity(Gravity.TOP);
    }
}
