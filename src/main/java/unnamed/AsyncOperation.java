package unnamed;

import bolts.Task;

/** PendingTask under the name ReferenceCleaner uses. */
public class AsyncOperation<T> extends PendingTask<T> {
    public AsyncOperation(Task<T> task) {
        super(task);
    }
}
