/*
 * Starts Umeng in two steps. init pre-initialises it with the app key and channel;
 * onPermissionGranted records the user's consent and then runs the full initialisation with the
 * same key and channel. Each call reads the channel from the manifest again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.umeng.commonsdk.UMConfigure;

/** Starts Umeng statistics: pre-initialised at start-up, fully once the user has granted the permissions. */
public class AnalyticsHelper {
    static final String APP_KEY = "YOUR_UMENG_APPKEY";

    public static void init(Context context) {
        UMConfigure.preInit(context, APP_KEY, getChannel(context));
    }

    public static void onPermissionGranted(Context context) {
        UMConfigure.submitPolicyGrantResult(context, true);
        // Consent is submitted first; full init then runs as a phone device with an empty push
        // secret.
        UMConfigure.init(context, APP_KEY, getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /** The manifest's UMENG_CHANNEL meta-data, "official" when it has none. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application element has no meta-data at all, and getString
            // returns null for a missing key; both cases fall back to "official".
            String channel = info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
            return channel == null ? "official" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            // The method declares this checked exception, so it must be caught; the same default
            // is used.
            return "official";
        }
    }

    public static String getVersionName(Context context) {
        // Delegates to AppVersionHelper's shared instance.
        return AppVersionHelper.getInstance(context).getVersionName(context);
    }
}
