/*
 * Callback for the request that stops an interval queue. It always hides the loading dialog. On
 * codes 0, 2002 or -11 it clears the owner's queue, cancels the task's job if one exists, resets
 * the owner and broadcasts message 105. Any other code is logged and shown to the user as a
 * message dialog. Either way, the result is then passed on to the optional next callback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IntervalStopCallback extends ResultCallback {
    public final IntervalQueueManager.QueueTask task;
    public final ResultCallback nextCallback;

    @Override
    public final void onResult(int code, String msg, Object... extra) {
        Intrinsics.checkParameterIsNotNull(extra, "objs");
        DialogUtil.dismissLoading();
        if (code == 0 || code == 2002 || code == -11) {
            this.task.outer.queue.clear();
            kotlinx.coroutines.Job job = this.task.job;
            if (job != null) {
                job.cancel((java.util.concurrent.CancellationException) null);
            }
            this.task.outer.reset();
            MessageDispatcher.getInstance().send(105);
            if (code == 2002) {
                Logger.e(this.task.outer.tag, "innerStopIntervalQueueRequest err, code=" + code + ", msg=" + msg);
            }
        } else {
            Logger.e(this.task.outer.tag, "innerStopIntervalQueueRequest err, code=" + code + ", msg=" + msg);
            DialogUtil.showMessage(this.task.outer.getContext(), msg);
        }
        ResultCallback next = this.nextCallback;
        if (next != null) {
            next.onResult(code, msg, extra);
        }
    }

    public IntervalStopCallback(IntervalQueueManager.QueueTask task, ResultCallback next, Object target) {
        super(target);
        this.task = task;
        this.nextCallback = next;
    }
}
