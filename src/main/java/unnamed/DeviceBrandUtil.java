package unnamed;

import android.os.Build;

public class DeviceBrandUtil {
    /** The phone's maker. */
    public static class Brand {
        public static boolean isXiaomi() {
            return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
        }
    }
}
