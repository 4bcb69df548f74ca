package unnamed;

/**
 * Holds an operation until clear() is called. If it is still held when this object is collected,
 * the operation's error is reported.
 */
public class ReferenceCleaner {
    public AsyncOperation<?> ref;

    public ReferenceCleaner(AsyncOperation<?> operation) {
        this.ref = operation;
    }

    public void clear() {
        this.ref = null;
    }

    // Reports the error of an operation that was never cleared before this object is collected
    @Override
    public void finalize() throws Throwable {
        try {
            AsyncOperation<?> operation = this.ref;
            if (operation != null) {
                AsyncOperation.ErrorHandler handler = AsyncOperation.getErrorHandler();
                if (handler != null) {
                    handler.onUnhandledError(operation, new UnhandledErrorException(operation.getError()));
                }
            }
        } finally {
            // Runs even if reporting the error throws.
            super.finalize();
        }
    }
}
