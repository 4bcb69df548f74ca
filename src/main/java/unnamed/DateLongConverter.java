/*
 * Converts Date values to and from their epoch-millisecond Long; e.g. a Date at time 1000
 * serializes to 1000L. supports accepts Date and its subclasses.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateLongConverter implements ValueEncoder, ValueDecoder {

    @Override
    public final Object serialize(Object value) {
        return Long.valueOf(((Date)value).getTime());
    }

    @Override
    public final Object deserialize(Object value, Type type) {
        return new Date(((Long)value).longValue());
    }

    @Override
    public final boolean supports(Class<?> clazz) {
        return Date.class.isAssignableFrom(clazz);
    }
}
