/*
 * Gives ScrollToTopable's contract a second interface name and adds nothing.
 */
package unnamed;

public interface TopScrollable extends ScrollToTopable {
}
