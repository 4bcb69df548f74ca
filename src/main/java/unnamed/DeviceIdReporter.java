package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.fenrelor.syb.volley1.Request;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.request.lisenter.GsonRequestNoParse;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Tells the server about this device: its first install (once, until the server has it) and the user's own apps. */
public class DeviceIdReporter {
    static final String KEY_REPORTED = "first_install_reported";
    private boolean reporting;

    public void checkNeedReportServiceFirstInstalled(Context context) {
        SharedPreferences prefs = AppInitializer.getPrefs("CommonInfoPref");
        if (reporting || prefs.getBoolean(KEY_REPORTED, false)) return;
        reporting = true;
        Map<String, String> params = new HashMap<>();
        params.put("deviceID", DeviceInfo.getDeviceId(context));
        params.put("imei", DeviceInfo.getImei(context));
        params.put("mac", DeviceInfo.getMac(context));
        params.put("channel", AnalyticsHelper.getChannel(context));
        params.put("version", AnalyticsHelper.getVersionName(context));
                RequestManager.getInstance().send(new PathRequest(1601, "/device/first_install", String.class, params, new ResultCallback(this) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                reporting = false;
                if (code == 0) prefs.edit().putBoolean(KEY_REPORTED, true).apply();
            }
        }));
    }

    /** Posts the package names, labels and versions of the apps that are not part of the system, as JSON; the answer is not read. */
    public void getAllNonsystemProgramInfo() {
        Context context = AppInitializer.getAppContext().get();
        List<Map<String, String>> apps = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
            Map<String, String> app = new HashMap<>();
            app.put("packageName", info.packageName);
            app.put("appName", PackageUtils.getAppName(info.packageName));
            app.put("versionName", PackageUtils.getVersionName(info.packageName));
            apps.add(app);
        }
        Map<String, Object> report = new HashMap<>();
        report.put("deviceID", DeviceInfo.getDeviceId(context));
        report.put("apps", apps);
        com.fenrelor.syb.volley1.request.RequestManager.getRequestManager().addRequest(new GsonRequestNoParse(Request.Method.POST,
                ApiConfig.getBaseUrl() + "/device/apps", JsonParser.getInstance().toJson(report), new ResultListener() {
            @Override
            public void onSuccess(Request<?> request, String result) {
            }

            @Override
            public void onFail(Request<?> request, VolleyError error) {
            }
        }));
    }
}
