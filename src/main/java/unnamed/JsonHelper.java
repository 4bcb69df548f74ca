/*
 * A second singleton of the same reader, with its own Gson instance built the same way as
 * JsonParser.getInstance()'s.
 */
package unnamed;

/** The project's JSON reader under its other name: JsonHelper.getInstance() reads as JsonParser does. */
public class JsonHelper extends JsonParser {
    private static final JsonHelper INSTANCE = new JsonHelper();

    public static JsonHelper getInstance() {
        return INSTANCE;
    }
}
