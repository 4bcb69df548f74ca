/*
 * Callback told of each over-scroll state transition, along with the source it came from.
 */
package unnamed;

public interface OverScrollStateListener {
    /** States: 0 idle, 1 dragged past the start, 2 dragged past the end, 3 bouncing back. */
    void onOverScrollStateChange(OverScrollSource source, int oldState, int newState);
}
