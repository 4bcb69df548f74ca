package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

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

    /** Sends the package names and labels of the apps that are not part of the system. */
    public void getAllNonsystemProgramInfo() {
        Context context = AppInitializer.getAppContext().get();
        PackageManager pm = context.getPackageManager();
        List<Map<String, String>> apps = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
            Map<String, String> app = new HashMap<>();
            app.put("packageName", info.packageName);
            app.put("appName", String.valueOf(info.applicationInfo.loadLabel(pm)));
            app.put("versionName", info.versionName);
            apps.add(app);
        }
        Map<String, String> params = new HashMap<>();
        params.put("deviceID", DeviceInfo.getDeviceId(context));
        params.put("apps", JsonParser.getInstance().toJson(apps));
        RequestManager.getInstance().send(new PathRequest(1602, "/device/apps", String.class, params, new ResultCallback(this) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
            }
        }));
    }
}
