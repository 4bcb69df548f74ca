/*
 * Continuation that, when the task it follows finishes, passes the stored completion, next
 * continuation, executor and callback to PendingTask.completeAfter along with the finished task,
 * and always returns null.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ContinuationAdapter implements TaskContinuation {

    public final PendingTask owner;
    public final TaskCompletion fetcher;
    public final TaskContinuation next;
    public final Executor executor;
    public final TaskCallback callback;

    public ContinuationAdapter(PendingTask task, TaskCompletion completion, TaskContinuation continuation, Executor executor, TaskCallback callback) {
        owner = task;
        this.fetcher = completion;
        this.next = continuation;
        this.executor = executor;
        this.callback = callback;
    }

    @Override public Void call(PendingTask task) {
        PendingTask.completeAfter(this.fetcher, this.next, task, this.executor, this.callback);
        return null;
    }
}
