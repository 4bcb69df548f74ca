/*
 * Static accessors over the "CouponPrefs" preferences file. Each getter returns 0 when its key was
 * never written, and each setter saves asynchronously with apply.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Small remembered values: the last two coupon times seen (for the red point), when the user last
 * denied the storage permission (seconds), and whether the app is being restarted.
 */
public class CouponPrefs {
    /**
     * Looked up on every call rather than held, so the class keeps no state of its own.
     */
    private static SharedPreferences prefs() {
        return AppInitializer.getPrefs("CouponPrefs");
    }

    public static long getStoredTimeA() {
        return prefs().getLong("stored_time_a", 0);
    }

    public static void setStoredTimeA(long time) {
        prefs().edit().putLong("stored_time_a", time).apply();
    }

    public static long getStoredTimeB() {
        return prefs().getLong("stored_time_b", 0);
    }

    public static void setStoredTimeB(long time) {
        prefs().edit().putLong("stored_time_b", time).apply();
    }

    public static long getPermissionDeniedTime() {
        return prefs().getLong("permission_denied_time", 0);
    }

    /**
     * Stores seconds, not milliseconds, so callers comparing against System.currentTimeMillis must
     * convert.
     */
    public static void setPermissionDeniedTime(long seconds) {
        prefs().edit().putLong("permission_denied_time", seconds).apply();
    }

    public static void setRestartFlag(boolean restart) {
        prefs().edit().putBoolean("restart_flag", restart).apply();
    }
}
