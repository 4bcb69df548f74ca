package unnamed;

/** PageTracker's settings: the defaults (pages reported by the screens themselves) are all the app uses. */
public class AnalyticsConfig {
}
