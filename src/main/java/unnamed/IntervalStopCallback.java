package unnamed;

public final class IntervalStopCallback extends ResultCallback {
    public final IntervalQueueManager.QueueTask callback;
    public final ResultCallback nextCallback;

    @Override
    public final void onResult(int i, String str, Object... objArr) {
        Intrinsics.b(objArr, "objs");
        // Loading is dismissed first, whatever the result.
        DialogUtil.dismissLoading();
        // Codes 0, 2002 and -11 all count as stopped: the queue is cleared, the job cancelled,
        // state reset and event 105 sent. Any other code is logged and shown, and the queue is
        // left as it was.
        if (i == 0 || i == 2002 || i == -11) {
            IntervalQueueManager.queueOf(this.callback.outer).clear();
            kotlinx.coroutines.Job job = IntervalQueueManager.QueueTask.jobOf(this.callback);
            if (job != null) {
                job.cancel((java.util.concurrent.CancellationException) null);
            }
            this.callback.outer.reset();
            MessageDispatcher.getInstance().send(105);
            if (i == 2002) {
                Logger.e(IntervalQueueManager.tagOf(this.callback.outer), "innerStopIntervalQueueRequest err, code=" + i + ", msg=" + str);
            }
        } else {
            Logger.e(IntervalQueueManager.tagOf(this.callback.outer), "innerStopIntervalQueueRequest err, code=" + i + ", msg=" + str);
            DialogUtil.showMessage(this.callback.outer.getContext(), str);
        }
        // The next callback is notified after either branch.
        ResultCallback next = this.nextCallback;
        if (next != null) {
            next.onResult(i, str, objArr);
        }
    }

    public IntervalStopCallback(IntervalQueueManager.QueueTask task, ResultCallback next, Object obj) {
        super(obj);
        this.callback = task;
        this.nextCallback = next;
    }
}
