/*
 * Collects string settings for statistics. create() seeds the device ID, the chained setters add
 * the app key, version and channel, and build() hands out a copy of the map.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The settings StatisticsReporter reports under: app key, version, channel and this device. */
public class AnalyticsBuilder {
    private final Map<String, String> params = new HashMap<>();

    public static AnalyticsBuilder create(Context context) {
        AnalyticsBuilder builder = new AnalyticsBuilder();
        // Keys are fixed strings; setting one again replaces its value, as HashMap.put does.
        builder.params.put("deviceID", DeviceInfo.getDeviceId(context));
        return builder;
    }

    public AnalyticsBuilder setAppKey(String appKey) {
        params.put("appKey", appKey);
        return this;
    }

    public AnalyticsBuilder setVersion(String version) {
        params.put("version", version);
        return this;
    }

    public AnalyticsBuilder setChannelId(int channelId) {
        // Stored as text, since every value is a String; for example, 12 becomes "12".
        params.put("channelId", String.valueOf(channelId));
        return this;
    }

    public Map<String, String> build() {
        // Returns a copy, so later setter calls do not change maps that were already built.
        return new HashMap<>(params);
    }
}
