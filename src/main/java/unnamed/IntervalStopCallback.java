package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IntervalStopCallback extends ResultCallback {
    public final IntervalQueueManager.QueueTask callback;
    public final ResultCallback nextCallback;

    @Override
    public final void onResult(int code, String msg, Object... extra) {
        Intrinsics.checkParameterIsNotNull(extra, "objs");
        // Loading is dismissed first, whatever the result.
        DialogUtil.dismissLoading();
        // Codes 0, 2002 and -11 all count as stopped: the queue is cleared, the job cancelled,
        // state reset and event 105 sent. Any other code is logged and shown, and the queue is
        // left as it was.
        if (code == 0 || code == 2002 || code == -11) {
            this.callback.outer.queue.clear();
            kotlinx.coroutines.Job job = this.callback.job;
            if (job != null) {
                job.cancel((java.util.concurrent.CancellationException) null);
            }
            this.callback.outer.reset();
            EventNotifier.getInstance().send(105);
            if (code == 2002) {
                Logger.e(this.callback.outer.tag, "innerStopIntervalQueueRequest err, code=" + code + ", msg=" + msg);
            }
        } else {
            Logger.e(this.callback.outer.tag, "innerStopIntervalQueueRequest err, code=" + code + ", msg=" + msg);
            DialogUtil.showMessage(this.callback.outer.getContext(), msg);
        }
        // The next callback is notified after either branch.
        ResultCallback next = this.nextCallback;
        if (next != null) {
            next.onResult(code, msg, extra);
        }
    }

    public IntervalStopCallback(IntervalQueueManager.QueueTask task, ResultCallback next, Object obj) {
        super(obj);
        this.callback = task;
        this.nextCallback = next;
    }
}
