package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** Starts work on a weakly held target later; DelayedStartRunnable is the posted step. */
public abstract class DelayedStarter {
    public final Request request;

    protected DelayedStarter(Object target, Object options) {
        request = new Request(new WeakReference<>(target), options);
    }

    /** The work itself. */
    protected abstract void start(int attempt, Object target, Object options);

    public static class Request {
        public final Reference<Object> target;
        public final Object options;

        Request(Reference<Object> target, Object options) {
            this.target = target;
            this.options = options;
        }
    }

    public class Job {
        final int attempt;

        public Job(int attempt, Object target, Object options) {
            this.attempt = attempt;
        }

        /** Starts unless the target has been collected. */
        public void execute(Object target, Object options) {
            if (target != null) start(attempt, target, options);
        }
    }
}
