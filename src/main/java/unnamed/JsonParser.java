/*
 * One shared instance, reached through getInstance(), wraps a single default Gson for both
 * directions.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** The app's JSON reader and writer: Gson, with each field under its @SerializedName key. */
public class JsonParser {
    private static final JsonParser INSTANCE = new JsonParser();

    private final Gson gson = new Gson();

    public static JsonParser getInstance() {
        return INSTANCE;
    }

    /**
     * The type may be generic, such as a TypeToken's type, because it is passed on as a Type.
     */
    public <T> T fromJson(String json, Type type) {
        // A null string gives null without reaching Gson; any other input goes to Gson, which
        // throws on malformed JSON.
        return json == null ? null : gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
