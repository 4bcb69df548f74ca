/*
 * Static pass-throughs to AppInitializer, for callers that use these names.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.Reference;

/** Other names for AppInitializer's context, strings and preference files. */
public class ResourceUtil {
    public static Reference<Context> getAppContextRef() {
        // A Reference's get() returns null once it is cleared, so callers must check for null.
        return AppInitializer.getAppContext();
    }

    public static String getString(int resId) {
        return AppInitializer.getString(resId);
    }

    public static SharedPreferences getPreferences(String name) {
        return AppInitializer.getPrefs(name);
    }
}
