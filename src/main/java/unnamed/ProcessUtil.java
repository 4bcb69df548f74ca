/*
 * Thin helpers over ActivityManager: the process list comes from getRunningAppProcesses, and
 * killProcess ends every listed process whose name matches exactly.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/** The app's running processes. */
public class ProcessUtil {
    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(Context context) {
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
    }

    /** Kills the app's process of that name, if it runs. */
    public static void killProcess(Context context, String processName) {
        for (ActivityManager.RunningAppProcessInfo info : getRunningAppProcesses(context)) {
            // Process.killProcess only affects processes the app is allowed to signal, which for
            // an ordinary app means its own.
            if (info.processName.equals(processName)) Process.killProcess(info.pid);
        }
    }
}
