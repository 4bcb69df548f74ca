/*
 * Orders splash ads by end time, earliest first, parsing each getEndTime string as a long. For
 * example, end times 200 and 100 put the 100 ad first.
 */
package unnamed;

import com.fenrelor.syb.model.SplashInfo;

import java.util.Comparator;

/** Splash ads in the order they should be shown: the one that expires first comes first. */
public class SplashInfoComparator implements Comparator<SplashInfo> {
    public static final SplashInfoComparator INSTANCE = new SplashInfoComparator();

    @Override
    public int compare(SplashInfo a, SplashInfo b) {
        return Long.compare(Long.parseLong(a.getEndTime()), Long.parseLong(b.getEndTime()));
    }
}
