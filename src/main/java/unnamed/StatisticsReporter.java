/*
 * Reports a launch by building a GET URL from the base URL plus /stat/launch, adding every
 * settings entry as a query parameter, and queueing it with no response listener.
 */
package unnamed;

import android.net.Uri;

import com.fenrelor.syb.volley1.Request;
import com.fenrelor.syb.volley1.request.StatisticRequest;

import java.util.Map;

/** Counts a launch of the app with the server, under the settings AnalyticsBuilder made; the answer is not read. */
public class StatisticsReporter {
    public static void init(Map<String, String> settings) {
        Uri.Builder url = Uri.parse(ApiConfig.getBaseUrl() + "/stat/launch").buildUpon();
        // appendQueryParameter encodes each key and value, so a value containing & or spaces stays
        // one parameter.
        for (Map.Entry<String, String> setting : settings.entrySet()) url.appendQueryParameter(setting.getKey(), setting.getValue());
        com.fenrelor.syb.volley1.request.RequestManager.getRequestManager().addRequest(new StatisticRequest(Request.Method.GET, url.toString(), null));
    }
}
