/*
 * Static entry points that format a message once here and then hand it to LogcatWriter, which
 * drops it below its level. init copies the configured level into that writer, and the aliases (d,
 * e, log, debugFormat) all end in the same few writer calls.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The app's log: messages (String.format patterns when arguments follow) go to Logcat through LogcatWriter
 * at or above its level. Works before init, at level Info.
 */
public class Logger {
    /**
     * Each constant carries android.util.Log's priority number, which LogcatWriter compares
     * against its level.
     */
    public enum LogLevel {
        Verbose(Log.VERBOSE), Debug(Log.DEBUG), Info(Log.INFO), Warn(Log.WARN), Error(Log.ERROR);

        final int priority;

        LogLevel(int priority) {
            this.priority = priority;
        }
    }

    public static class LogConfigBuilder {
        /**
         * Info by default, the same as LogcatWriter's starting level, so init with a fresh builder
         * changes nothing.
         */
        public LogLevel level = LogLevel.Info;
        public String processName;
    }

    /** Log files: each kind ends in its suffix (ExtensionFilter picks them out). */
    public static class LogFile {
        public enum Options {
            LOG("log");

            public final String suffix;

            Options(String suffix) {
                this.suffix = suffix;
            }

            public static Options getSettings(Options type) {
                return type;
            }
        }
    }

    public static void init(Context context, LogConfigBuilder config) {
        // Only the level is applied, and to a static field, so a later init overrides it for every
        // caller.
        LogcatWriter.level = config.level.priority;
    }

    private static String text(String msg, Object[] args) {
        // Without arguments the text is not parsed, so a literal % is kept. With arguments, ("%d
        // games", 3) gives "3 games", and a pattern that does not fit its arguments throws from
        // String.format.
        return args.length == 0 || msg == null ? msg : String.format(msg, args);
    }

    public static void debug(String tag, String msg, Object... args) {
        LogcatWriter.debug(tag, text(msg, args));
    }

    /**
     * The array is spread as debug's varargs, so each element fills one placeholder.
     */
    public static void debugFormat(String tag, String msg, Object[] args) {
        debug(tag, msg, args);
    }

    public static void d(String tag, String msg) {
        // No arguments follow, so msg is never treated as a pattern.
        debug(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        // The stack trace goes on its own line after msg, with no formatting; a null msg is
        // written as the text null.
        LogcatWriter.debug(tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    public static void info(String tag, String msg, Object... args) {
        LogcatWriter.info(tag, text(msg, args));
    }

    /** The flag marks a message the caller also wants kept; everything is written to Logcat alike. */
    public static void info(String tag, boolean keep, String msg, Object... args) {
        info(tag, msg, args);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg, Object... args) {
        LogcatWriter.warn(tag, text(msg, args));
    }

    public static void error(String tag, String msg) {
        // Written as is; unlike info and warn, no pattern is applied.
        LogcatWriter.error(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        LogcatWriter.error(tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
