/*
 * Receives a VisibilityAwareDrawable's draw events and its visibility changes.
 */
package unnamed;

public interface VisibilityCallback {
    void onDraw();

    void onVisibilityChange(boolean visible);
}
