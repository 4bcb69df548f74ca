/*
 * A static front for MobclickAgent. init switches Umeng to manual page collection, so pages are
 * only reported through onPageStart and onPageEnd. Events are sent with the application context
 * from AppInitializer rather than a caller's context.
 */
package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** Events and page views, counted by Umeng. Pages are reported by the screens themselves. */
public class Analytics {
    public static void init(Context context) {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    public static void onEvent(String eventId) {
        MobclickAgent.onEvent(AppInitializer.getAppContext().get(), eventId);
    }

    public static void onEvent(String eventId, String label) {
        MobclickAgent.onEvent(AppInitializer.getAppContext().get(), eventId, label);
    }

    public static void onPageStart(Context context, String page) {
        // The context argument is not passed on; only the page name reaches Umeng.
        MobclickAgent.onPageStart(page);
    }

    public static void onPageEnd(Context context, String page) {
        MobclickAgent.onPageEnd(page);
    }
}
