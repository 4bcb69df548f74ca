/*
 * Runnable that builds a DelayedStarter Job with a zero first argument and the starter request's
 * target and options, then executes that Job with the same target and options.
 */
package unnamed;

public class DelayedStartRunnable implements Runnable {
    public final DelayedStarter starter;

    public DelayedStartRunnable(DelayedStarter delayedStarter) {
        this.starter = delayedStarter;
    }

    @Override
    public void run() {
        (this.starter.new Job(0, this.starter.request.target.get(), this.starter.request.options)).execute(this.starter.request.target.get(), this.starter.request.options);
    }
}
