package unnamed;

/** One step of a sequence the app runs one after another (start-up tasks, announcements). */
public interface UpgradeCallback {
    /** Runs the step; it calls queue.next() when done. */
    default void execute(Queue queue) {
        queue.next();
    }

    interface Queue {
        void next();
    }
}
