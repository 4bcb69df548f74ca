package unnamed;

import bolts.TaskCompletionSource;

/** Completes a task with a result, an error or a cancellation. */
public class TaskCompletion extends TaskCompletionSource<Object> {
}
