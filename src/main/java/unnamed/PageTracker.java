/*
 * Static wrappers over Analytics: init hands the Application to Analytics.init, and onPageStart
 * and onPageEnd forward the page name with null as the other argument.
 */
package unnamed;

import android.app.Application;

/** Page views by name, on Analytics. */
public class PageTracker {
    public static void init(Application application, AnalyticsConfig config) {
        Analytics.init(application);
    }

    public static void onPageStart(String page) {
        Analytics.onPageStart(null, page);
    }

    public static void onPageEnd(String page) {
        Analytics.onPageEnd(null, page);
    }
}
