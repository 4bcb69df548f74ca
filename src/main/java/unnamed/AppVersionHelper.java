/*
 * Reads the app's own package info from the package manager and returns its version name or code.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The installed app's version name and code. */
public class AppVersionHelper {
    private static AppVersionHelper instance;

    /**
     * Creates the single instance on the first call; the context is not kept.
     */
    public static AppVersionHelper getInstance(Context context) {
        if (instance == null) instance = new AppVersionHelper();
        return instance;
    }

    public String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 suffice because only the version fields are read. The missing-package
            // exception is rethrown unchecked, so callers need no try block.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
