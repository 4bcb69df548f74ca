/*
 * Gives each service a log tag and empty init and clear hooks, and requires a low-memory handler.
 * Requests go through the shared RequestManager as PathRequests.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/** Base of the app's services: a log tag, and hooks the app calls at start, sign-out and on low memory. */
public abstract class BaseManager {
    /**
     * The simple name of the runtime subclass, not of BaseManager.
     */
    public String tag = getClass().getSimpleName();

    public void init() {
    }

    public void clear() {
    }

    public abstract void onMemoryLow();

    /** Sends a request to path with the params (may be null); the callback gets the answer's whole text. */
    public void sendJsonRequest(String path, int id, Map<String, String> params, ResultCallback callback) {
        RequestManager.getInstance().send(new PathRequest(id, path, null, params, callback));
    }

    /** Sends a request to path, its params given as name, value, ...; the answer is parsed as type (see ApiRequest). */
    protected static void send(int id, String path, Type type, ResultCallback callback, Object... nameValues) {
        Map<String, String> params = new HashMap<>();
        // Pairs are read from even indexes, so nameValues needs an even length. Example: "page",
        // 2, "size", 10 gives page=2 and size=10. Values pass through String.valueOf, and a
        // repeated name keeps its last value.
        for (int i = 0; i < nameValues.length; i += 2) params.put((String) nameValues[i], String.valueOf(nameValues[i + 1]));
        RequestManager.getInstance().send(new PathRequest(id, path, type, params, callback));
    }
}
