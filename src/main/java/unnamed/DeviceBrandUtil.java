package unnamed;

public class DeviceBrandUtil {
    /** The phone's maker (as DeviceUtils.Rom). */
    public static class Brand {
        public static boolean isXiaomi() {
            return DeviceUtils.Rom.isXiaomi();
        }
    }
}
