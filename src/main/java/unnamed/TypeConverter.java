/*
 * A converter states by raw class which types it takes before it deserializes.
 */
package unnamed;

import java.lang.reflect.Type;

/** Converts a parsed JSON value into a Java type it supports. */
public interface TypeConverter {
    boolean supportsType(Class<?> cls);

    Object deserialize(Object value, Type type);
}
