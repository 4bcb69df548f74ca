/*
 * Result callback for the splash screen's announcement request. Whatever the result, it opens home
 * and finishes the splash; only code 0 passes the list from the first extra to
 * AnnouncementDispatcher.
 */
package unnamed;

import com.fenrelor.syb.client.home.SplashActivity;
import com.fenrelor.syb.model.H5AnnouncementInfo;

import java.util.List;

/** The app announcements' answer ends the splash: home opens, then the announcements (if any came) show over it. */
public final class AnnouncementCallback extends ResultCallback {
    public final SplashActivity activity;

    public AnnouncementCallback(SplashActivity activity, Object tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(int code, String msg, Object... extra) {
        activity.goHome();
        activity.finish();
        // On success, extra[0] must be a List of H5AnnouncementInfo, or the cast fails when the
        // list is used.
        if (code == 0) AnnouncementDispatcher.showAnnouncements((List<H5AnnouncementInfo>) extra[0]);
    }
}
