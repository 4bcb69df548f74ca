/*
 * One method, scrollToTop, which implementing pages fill in.
 */
package unnamed;

/** A page whose list can be taken back to its top (e.g. when its tab is tapped again). */
public interface ScrollToTopable {
    void scrollToTop();
}
