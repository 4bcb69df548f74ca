/*
 * Holds a bolts Task until clear() is called. If the task is still held when finalize runs, its
 * error is passed to the registered unobserved-exception handler, if there is one.
 */
package unnamed;

import bolts.Task;
import bolts.UnobservedTaskException;

public class ReferenceCleaner {
    public Task<?> ref;

    public ReferenceCleaner(Task<?> operation) {
        this.ref = operation;
    }

    /**
     * Call this once the task's error has been observed, so that collection does not report it.
     */
    public void clear() {
        this.ref = null;
    }

    // Reports the error of an operation that was never cleared before this object is collected
    @Override
    public void finalize() throws Throwable {
        try {
            Task<?> operation = this.ref;
            if (operation != null) {
                Task.UnobservedExceptionHandler handler = Task.getUnobservedExceptionHandler();
                if (handler != null) {
                    handler.unobservedException(operation, new UnobservedTaskException(operation.getError()));
                }
            }
        } finally {
            super.finalize();
        }
    }
}
