/*
 * Every method has a default that finishes at once, so an implementer overrides only its own step.
 */
package unnamed;

/** One step of a sequence the app runs one after another (start-up tasks, announcements). */
public interface UpgradeCallback {
    /** Runs the step; it calls queue.next() when done. */
    default void execute(Queue queue) {
        // The default has nothing to do, so the queue moves on at once.
        queue.next();
    }

    interface Queue {
        void next();
    }

    /** The app-upgrade step: checks, prompts if needed, then tells the listener it is done. */
    default void checkUpgrade(OnFinishListener listener) {
        listener.onFinish();
    }

    interface OnFinishListener {
        void onFinish();
    }

    /** The coupon-activity step: loads the activity's info, then tells the listener whether it got it. */
    default void loadCouponAct(ResultListener listener) {
        // The default reports false, as if nothing had been loaded.
        listener.onResult(false);
    }

    interface ResultListener {
        void onResult(boolean loaded);
    }
}
