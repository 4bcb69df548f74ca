/*
 * Serves only as the container for its tick listener interface.
 */
package unnamed;

public final class CountdownTimer {
    /** Told the time left on each tick. */
    public interface OnTickListener {
        void onTick(long millisUntilFinished);
    }
}
