/*
 * Reads each file in files/crash as UTF-8 text and sends it, with the device id, as tag 1604. A
 * file is deleted only on a code 0 answer, so failed reports stay on disk for the next init.
 */
package unnamed;

import android.app.Application;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** Sends the crash logs CrashHandler left in files/crash to the server; each is deleted once the server has it. */
public class CrashReporter {
    public static void init(Application application) {
        File[] logs = new File(application.getFilesDir(), "crash").listFiles();
        // listFiles gives null when the crash directory does not exist yet, as before any crash
        // has been written.
        if (logs == null) return;
        for (File log : logs) {
            Map<String, String> params = new HashMap<>();
            try {
                params.put("log", new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                // An unreadable file is skipped and left on disk.
                continue;
            }
            params.put("deviceID", DeviceInfo.getDeviceId(application));
            // The callback is bound to the log file itself, and each one captures its own loop
            // variable, so it deletes only the file it sent.
            RequestManager.getInstance().send(new PathRequest(1604, "/app/crash_report", String.class, params, new ResultCallback(log) {
                @Override
                public void onResult(int code, String msg, Object... extra) {
                    if (code == 0) log.delete();
                }
            }));
        }
    }
}
