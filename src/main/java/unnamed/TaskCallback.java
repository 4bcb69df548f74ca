/*
 * A single query telling a continuation whether its work was cancelled.
 */
package unnamed;

/** Asked before and after a continuation whether its work has been called off. */
public interface TaskCallback {
    boolean isCancellationRequested();
}
