/*
 * Something that can be asked to redraw its floating group through refreshFloatingGroup.
 */
package unnamed;

public interface Refreshable {
    void refreshFloatingGroup();
}
