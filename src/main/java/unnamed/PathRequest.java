/*
 * Adds no behaviour to ApiRequest: both constructors pass the id, path, result type and parameters
 * straight up, and the second also passes the ResultCallback.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Map;

/** An ApiRequest to a path under the API base URL. */
public class PathRequest extends ApiRequest {
    public PathRequest(int id, String path, Type resultType, Map<String, String> params) {
        super(id, path, resultType, params);
    }

    public PathRequest(int id, String path, Type resultType, Map<String, String> params, ResultCallback callback) {
        super(id, path, resultType, params, callback);
    }
}
