/*
 * Wraps the uncaught exception handler it replaces and calls that handler last, so the usual crash
 * handling still follows. Before that, it logs the crash and writes the stack trace to a new file
 * named with the current millisecond time, where CrashReporter looks for it.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/** Writes an uncaught exception to files/crash/crash-TIME.log, then hands it on to the handler that was there before. */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Logger.error("CrashHandler", "crash in " + thread.getName(), e);
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        // A failed write is ignored so the previous handler still runs; try-with-resources closes
        // the writer either way.
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".log")))) {
            e.printStackTrace(out);
        } catch (IOException ignored) {
        }
        // A null previous handler is allowed, and then nothing follows the file write.
        if (previous != null) previous.uncaughtException(thread, e);
    }
}
