/*
 * Wraps a bolts Task so continuations can pass it around. completeAfter chains one step: on the
 * executor it checks for cancellation, calls next with the finished task, then copies the outcome
 * of the task that next returns into completion.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import bolts.Task;

/** A bolts Task as the continuations here hand it on. */
public class PendingTask<T> {
    public final Task<T> task;

    public PendingTask(Task<T> task) {
        this.task = task;
    }

    /**
     * On executor, unless callback has called the work off: runs next on the finished task, then
     * completes completion with the outcome of the task next returns (null: a null result).
     */
    public static void completeAfter(TaskCompletion completion, TaskContinuation next, PendingTask task, Executor executor, TaskCallback callback) {
        // All the work, including the cancellation check and next.call, runs on the executor
        // rather than the calling thread.
        executor.execute(() -> {
            if (callback != null && callback.isCancellationRequested()) {
                completion.setCancelled();
                return;
            }
            try {
                // next must return a PendingTask or null; any other type fails the cast and ends
                // up in the general catch as an error.
                PendingTask<?> result = (PendingTask<?>) next.call(task);
                if (result == null) {
                    completion.setResult(null);
                    return;
                }
                // Cancellation is checked again when the inner task finishes, so a request made
                // while it ran still wins over its result or its error.
                result.task.continueWith(t -> {
                    if (t.isCancelled() || callback != null && callback.isCancellationRequested()) completion.setCancelled();
                    else if (t.isFaulted()) completion.setError(t.getError());
                    else completion.setResult(t.getResult());
                    return null;
                });
            } catch (CancellationException e) {
                completion.setCancelled();
            } catch (Exception e) {
                completion.setError(e);
            }
        });
    }
}
