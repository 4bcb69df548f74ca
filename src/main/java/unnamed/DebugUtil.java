package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Whether the app is a debuggable (developer) build. */
public class DebugUtil {
    public static boolean isDebugMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
