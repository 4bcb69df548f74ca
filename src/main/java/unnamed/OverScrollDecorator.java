/*
 * An OverScrollSource that also accepts listeners for state changes and for offset updates.
 */
package unnamed;

public interface OverScrollDecorator extends OverScrollSource {
    void addStateListener(OverScrollStateListener listener);

    void addUpdateListener(OverScrollUpdateListener listener);
}
