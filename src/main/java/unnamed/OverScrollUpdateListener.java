/*
 * Callback told of each offset change, together with the state during that change.
 */
package unnamed;

public interface OverScrollUpdateListener {
    /** offset: positive past the start, negative past the end, in pixels. */
    void onOverScrollUpdate(OverScrollSource source, int state, float offset);
}
