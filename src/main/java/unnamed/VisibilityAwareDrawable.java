/*
 * Takes the VisibilityCallback that receives this drawable's draw and visibility events.
 */
package unnamed;

/** A drawable that reports drawing and visibility changes. */
public interface VisibilityAwareDrawable {
    void setCallback(VisibilityCallback callback);
}
