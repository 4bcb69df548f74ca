/*
 * Tries three things in order. Nulls, and values that are already instances of the target class,
 * pass through unchanged. Otherwise the first converter that supports the type handles it, and
 * failing that, the value goes through a JSON round trip.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** Turns a parsed JSON value (string, number, boolean, JsonArrayValue) into the type asked for. */
public final class TypeConverters {
    private static final TypeConverter[] CONVERTERS = {new SetTypeAdapter()};

    public static Object convert(Object value, Type type) {
        // A parameterized type is not a Class, so a target such as List<String> never takes this
        // shortcut.
        if (value == null || type instanceof Class && ((Class<?>) type).isInstance(value)) return value;
        Class<?> raw = TypeToken.get(type).getRawType();
        for (TypeConverter converter : CONVERTERS) {
            if (converter.supportsType(raw)) return converter.deserialize(value, type);
        }
        JsonParser json = JsonParser.getInstance();
        return json.fromJson(json.toJson(value), type);
    }
}
