/*
 * A step that receives the finished PendingTask and returns a result or throws.
 */
package unnamed;

/** Runs after a task has finished. */
public interface TaskContinuation<R> {
    R call(PendingTask task) throws Exception;
}
