/*
 * The write side that matches ValueDecoder: one method that maps a value to its stored form.
 */
package unnamed;

/** Turns a value into the form it is stored in. */
public interface ValueEncoder {
    Object serialize(Object value);
}
