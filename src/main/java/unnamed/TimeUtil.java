/*
 * Formats server timestamps for display.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /** A time in seconds (as the server sends them) as "yyyy-MM-dd HH:mm". */
    public static String format(long seconds) {
        // Date expects milliseconds, hence seconds * 1000, and the device's default time zone
        // applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
