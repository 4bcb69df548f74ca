// Stands in for the app's wrapper of the Udesk customer-service SDK (not served): no service, so no chat opens and nothing is unread.
package unnamed;

import android.app.Application;

public class UdeskHelper {
    public static void init(Application application) {
    }

    public static void registerMessageListener() {
    }

    public static void prepare() {
    }

    public static void entryChat() {
    }

    public static int getUnreadCount() {
        return 0;
    }
}
