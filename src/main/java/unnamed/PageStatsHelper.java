/*
 * Static pass-throughs to Umeng's MobclickAgent, meant to be called in pairs from an activity's
 * own onResume and onPause.
 */
package unnamed;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/** Umeng page statistics for activities. */
public class PageStatsHelper {
    public static void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }
}
