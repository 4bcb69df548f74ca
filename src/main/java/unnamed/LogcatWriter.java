/*
 * A static front to android.util.Log that filters by level: every method drops a null message,
 * then writes under the given tag only if the shared level lets its priority through. Logger sets
 * that level from its config.
 */
package unnamed;

import android.util.Log;

public class LogcatWriter {

    /**
     * Starts at Log.INFO, so verbose and debug output stays off until the level is lowered. It is
     * one static value for the whole process.
     */
    public static int level = Log.INFO;

    public LogcatWriter() {

    }

    public static void verbose(String className /*tag*/, String str) {
        if (str == null) {
            return;
        }
        // Android priorities rise from VERBOSE (2) to ERROR (6). A message passes when the level
        // is at or below its priority; for example, level INFO (4) passes WARN (5) but drops DEBUG
        // (3).
        if (level <= Log.VERBOSE) {
            Log.v(className, str);
        }
    }

    public static void debug(String className /*tag*/, String str) {
        if (str == null) {
            return;
        }
        if (level <= Log.DEBUG) {
            Log.d(className, str);
        }
    }

    public static void info(String className /*tag*/, String str) {
        if (str == null) {
            return;
        }
        if (level <= Log.INFO) {
            Log.i(className, str);
        }
    }

    public static void warn(String className /*tag*/, String str) {
        if (str == null) {
            return;
        }
        if (level <= Log.WARN) {
            Log.w(className, str);
        }
    }

    public static void error(String className /*tag*/, String str) {
        if (str == null) {
            return;
        }
        if (level <= Log.ERROR) {
            Log.e(className, str);
        }
    }

    public static void warn(String className /*tag*/, String message, Throwable tr) {
        // Dropped only when both are null; a throwable alone still logs its stack trace.
        if (message == null && tr == null) {
            return;
        }
        if (level <= Log.WARN) {
            Log.w(className, message, tr);
        }
    }

    public static void error(String className /*tag*/, String message, Throwable tr) {
        if (message == null && tr == null) {
            return;
        }
        if (level <= Log.ERROR) {
            Log.e(className, message, tr);
        }
    }

    /**
     * Lets callers skip building debug text that debug() would drop.
     */
    public static boolean isDebugEnabled() {
        return level <= Log.DEBUG;
    }
}
