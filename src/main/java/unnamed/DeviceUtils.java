package unnamed;

import android.os.Build;

/** The phone's maker, for choosing a vendor push channel. */
public class DeviceUtils {
    public static class Rom {
        public static boolean isXiaomi() {
            return is("xiaomi");
        }

        public static boolean isMeizu() {
            return is("meizu");
        }

        public static boolean isHuawei() {
            return is("huawei") || is("honor");
        }

        public static boolean isOppo() {
            return is("oppo");
        }

        public static boolean isVivo() {
            return is("vivo");
        }

        private static boolean is(String maker) {
            return maker.equalsIgnoreCase(Build.MANUFACTURER);
        }
    }
}
