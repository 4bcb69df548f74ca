/*
 * Declares only a nested callback that reports whether the user confirmed.
 */
package unnamed;

/** A screen that asks for a confirmation. */
public interface ConfirmDialogOwner {
    interface ConfirmCallback {
        void onResult(boolean confirmed);
    }
}
