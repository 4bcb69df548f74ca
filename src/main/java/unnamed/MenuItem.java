/*
 * Holds only an immutable title string.
 */
package unnamed;

/** One entry of a toolbar menu. */
public class MenuItem {
    public final String title;

    public MenuItem(String title) {
        this.title = title;
    }
}
