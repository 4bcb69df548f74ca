/*
 * Static store over one private SharedPreferences file; init must run before any get or put,
 * because prefs is null until then. get and put are typed shortcuts onto getObject and putObject.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;

/** Key-value settings on SharedPreferences: strings as they are, any other value as its JSON (JsonParser). */
public class PrefsUtil {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** Null when the key is absent. */
    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key, Type type) {
        String text = prefs.getString(key, null);
        // A String type returns the stored text unchanged; any other type goes through JsonParser,
        // so an int 5 saved by putObject comes back from its JSON text when read with
        // Integer.class.
        return text == null || type == String.class ? (T) text : JsonParser.getInstance().fromJson(text, type);
    }

    /** A null value removes the key. */
    public static void putObject(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) editor.remove(key);
        else editor.putString(key, value instanceof String ? (String) value : JsonParser.getInstance().toJson(value));
        // apply writes to disk in the background, but the next read in this process already sees
        // the change.
        editor.apply();
    }

    public static <T> T get(String key, Class<T> type) {
        return getObject(key, type);
    }

    public static void put(String key, Object value) {
        putObject(key, value);
    }
}
