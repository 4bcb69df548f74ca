/*
 * Paired with ValueEncoder: supports picks a decoder by class, and deserialize rebuilds the stored
 * value as the requested type.
 */
package unnamed;

import java.lang.reflect.Type;

/** Turns a stored value back into the type asked for, for the classes it supports. */
public interface ValueDecoder {
    Object deserialize(Object value, Type type);

    boolean supports(Class<?> clazz);
}
