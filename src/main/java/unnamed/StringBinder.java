/*
 * Shows a string item as the row's text, unchanged.
 */
package unnamed;

/** A section header row showing the string item. */
public class StringBinder extends TextRowBinder<String> {
    @Override
    protected CharSequence text(String item) {
        return item;
    }
}
