/*
 * Polls SplashActivity's countdown once a second on the main thread, then calls queryAnnouncement
 * once the countdown has run out.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.fenrelor.syb.client.home.SplashActivity;

/** Leaves the splash once its countdown is over: checks every second, then asks for the announcements, whose answer goes home. */
public class SkipRunnable implements Runnable {
    /**
     * One main-looper Handler, shared by all instances.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    public final SplashActivity activity;

    public SkipRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A finishing splash ends the chain with no repost.
        if (activity.isFinishing()) return;
        // A return of 2, for example, reposts in 1000 ms. Once it returns 0 or less,
        // queryAnnouncement runs once and no repost follows.
        if (SplashActivity.Companion.showCountdownFor(activity, 0) > 0) handler.postDelayed(this, 1000);
        else activity.queryAnnouncement();
    }
}
