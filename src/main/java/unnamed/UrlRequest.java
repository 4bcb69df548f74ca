/*
 * Builds an ApiRequest from a complete URL, a request id and a result type, and keeps its URL and
 * params writable after construction so a caller can retarget or change it before it is sent.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Map;

/** An ApiRequest to a full URL (ApiUrls gives them), which the caller may still change. */
public class UrlRequest extends ApiRequest {
    public UrlRequest(int id, String url, Type resultType, Map<String, String> params) {
        this(id, url, resultType, params, null);
    }

    public UrlRequest(int id, String url, Type resultType, Map<String, String> params, ResultCallback callback) {
        super(url, resultType, params, callback, id);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
