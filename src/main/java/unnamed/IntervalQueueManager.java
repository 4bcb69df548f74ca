/*
 * Runs a polling loop on the main thread for the latest queue wait. start records a task and
 * reposts poll every interval while its job is active, stop sends the leave request tied to that
 * task, and reset drops the task and every pending post.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.HashMap;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Polls at a fixed interval while the user waits in a server-side queue, one task (with its job) per
 * wait; stop asks the server to take the user out, and its answer (IntervalStopCallback) ends the polling.
 */
public class IntervalQueueManager {
    public static class QueueTask {
        public final IntervalQueueManager outer;
        /**
         * A fresh job with no parent; the loop keeps polling only while this job stays active.
         */
        final Job job = JobKt.Job(null);
        final Runnable poll;

        QueueTask(IntervalQueueManager outer, Runnable poll) {
            this.outer = outer;
            this.poll = poll;
        }
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    final ArrayDeque<QueueTask> queue = new ArrayDeque<>();
    final String tag = "IntervalQueueManager";
    private QueueTask current;

    public IntervalQueueManager(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Runs poll every intervalMillis until the queue is stopped. */
    public void start(Runnable poll, long intervalMillis) {
        // Each start replaces current, so stop always refers to the newest task, while older tasks
        // stay in queue.
        QueueTask task = current = new QueueTask(this, poll);
        queue.add(task);
        // The first poll runs only after one full interval, not at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked before each poll, so a cancelled job stops the loop at its next tick.
                if (task.job.isActive()) {
                    task.poll.run();
                    handler.postDelayed(this, intervalMillis);
                }
            }
        }, intervalMillis);
    }

    /** Leaves the queue (tag 1401, path /queue/stop); next hears the answer. */
    public void stop(ResultCallback next) {
        DialogUtil.showLoading(context);
        RequestManager.getInstance().send(new PathRequest(1401, "/queue/stop", String.class, new HashMap<>(), new IntervalStopCallback(current, next, this)));
    }

    public void reset() {
        current = null;
        // Removes every pending post on this handler, which ends any loop even if its job is still
        // active.
        handler.removeCallbacksAndMessages(null);
    }
}
