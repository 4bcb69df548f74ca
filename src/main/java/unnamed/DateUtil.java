package unnamed;

import java.util.Calendar;

public class DateUtil {
    /** Whether the time in milliseconds falls on today's calendar date. */
    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance(), then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
