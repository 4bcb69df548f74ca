package unnamed;

import java.util.Map;

/** Counts a launch of the app with the server, under the settings AnalyticsBuilder made. */
public class StatisticsReporter {
    public static void init(Map<String, String> settings) {
        RequestManager.getInstance().send(new PathRequest(1605, "/stat/launch", String.class, settings, new ResultCallback(settings) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
            }
        }));
    }
}
