/*
 * Converts a JSON array value into a HashSet for any Set target type, converting each element with
 * TypeConverters to the set's declared element type. A value whose class is not exactly
 * JsonArrayValue yields null.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public final class SetTypeAdapter implements TypeConverter {
    @Override
    public final boolean supportsType(Class<?> cls) {
        return Set.class.isAssignableFrom(cls);
    }

    @Override
    public final Object deserialize(Object value, Type type) {
        if (!value.getClass().equals(JsonArrayValue.class)) {
            return null;
        }
        JsonArrayValue array = (JsonArrayValue) value;
        Set<Object> set = new HashSet<>();
        // A raw Set type has no type argument, so its elements are converted as Object.
        Type elementType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        for (int i = 0; i < array.size(); i++) {
            set.add(TypeConverters.convert(array.get(i), elementType));
        }
        return set;
    }
}
