/*
 * A Volley POST request to the backend that turns the server's code/msg/data envelope into either
 * an ApiResponse or an error carrying the server's code. parseNetworkResponse does the decoding,
 * and deliverResponse and deliverError pass the outcome to tell(), which notifies the listener and
 * the callback. Only when neither exists is the result broadcast through EventCenter: first the
 * success or failure event, then onRequestCompleted. The access-token header is captured once,
 * when the request is constructed.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.http.IRequestResultEvent;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.NetworkResponse;
import com.fenrelor.syb.volley1.Request;
import com.fenrelor.syb.volley1.Response;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.toolbox.HttpHeaderParser;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * A backend call: the params are posted (form-encoded, with the user's access token as a header) to a
 * path under ApiConfig.getBaseUrl(). The server answers with the envelope {"code":0,"msg":"","data":...};
 * code 0 parses data into the result type (String: data's text; no type: the whole answer's text), any
 * other code is a failure with the server's code and msg.
 * The result goes to the request's ResultCallback (and a listener given to the sender), or, when it has
 * none, to every screen through EventCenter as IRequestResultEvent calls. The id is the tag screens read;
 * the queue's tag is owner().
 */
public class ApiRequest extends Request<ApiResponse> {
    /** The code of a failure without an answer from the server. */
    public static final int CODE_NETWORK = -1;

    protected String url;
    /**
     * Returned by getTag(), so screens and the request queue identify the call by this id.
     */
    private final int id;
    private final Type resultType;
    protected Map<String, String> params;
    private final Map<String, String> headers = new HashMap<>();
    private final ResultCallback callback;
    /**
     * Package-private and not final, so it can be set after construction; tell() notifies it
     * before the callback.
     */
    ResultCallback listener;

    public ApiRequest(int id, String path, Type resultType, Map<String, String> params) {
        // With no callback, the outcome goes out through EventCenter unless a listener is set
        // later.
        this(id, path, resultType, params, null);
    }

    public ApiRequest(int id, String path, Type resultType, Map<String, String> params, ResultCallback callback) {
        // The path is appended with no separator, so it must start with '/'.
        this(ApiConfig.getBaseUrl() + path, resultType, params, callback, id);
    }

    /**
     * The full-URL form, for callers that already hold a complete address.
     */
    protected ApiRequest(String url, Type resultType, Map<String, String> params, ResultCallback callback, int id) {
        super(Method.POST, url, null);
        this.url = url;
        this.id = id;
        this.resultType = resultType;
        this.params = params;
        this.callback = callback;
        // The token is read once, here: logging in after construction adds no header, and with no
        // auth info no header is sent.
        AuthInfo auth = ServiceLocator.get(UserManager.class).getAuthInfo();
        if (auth != null) headers.put("accessToken", auth.getAccessToken());
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Integer getTag() {
        return id;
    }

    /** The screen the answer is for: the callback's target, or the activity of a fragment target. */
    Object owner() {
        // The callback's target takes precedence over the listener's; the result is null when
        // neither is set.
        Object target = callback != null ? callback.target : listener != null ? listener.target : null;
        // A Fragment target is replaced by its host activity, which is null while the fragment is
        // detached.
        return target instanceof Fragment ? ((Fragment) target).getActivity() : target;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Gson fills these fields by name from the top level of the answer.
     */
    private static class Envelope {
        int code;
        String msg;
        JsonElement data;
    }

    private static class ApiError extends VolleyError {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    @Override
    protected Response<ApiResponse> parseNetworkResponse(NetworkResponse response) {
        String body;
        try {
            // The charset comes from the Content-Type header, or utf-8 when none is given.
            body = new String(response.source.readByteArray(), HttpHeaderParser.parseCharset(response.headers, "utf-8"));
        } catch (IOException e) {
            return Response.error(new VolleyError(e));
        }
        Envelope envelope = JsonParser.getInstance().fromJson(body, Envelope.class);
        // A body without a code field leaves code at 0 and is treated as success.
        if (envelope.code != 0) return Response.error(new ApiError(envelope.code, envelope.msg));
        JsonElement data = envelope.data;
        // Chooses the result as follows: with no resultType, the whole body text; with absent or
        // JSON-null data, null; with String, a primitive's text or an object's JSON text;
        // otherwise a Gson parse. For example, data 42 gives "42", and data {"a":1} gives the text
        // {"a":1}.
        Object result = resultType == null ? body
                : data == null || data.isJsonNull() ? null
                : resultType == String.class ? (data.isJsonPrimitive() ? data.getAsString() : data.toString())
                : JsonParser.getInstance().fromJson(data.toString(), resultType);
        // The cache entry is null, so nothing is stored for Volley to reuse.
        return Response.success(new ApiResponse(this, result), null);
    }

    @Override
    protected void deliverResponse(ApiResponse response) {
        // tell returns true when anyone was notified, so EventCenter only hears results that no
        // one claimed.
        if (!tell(0, "", response.getData())) {
            EventCenter.notifyClients(IRequestResultEvent.class, "onRequestSuccess", response);
            EventCenter.notifyClients(IRequestResultEvent.class, "onRequestCompleted", new RequestResult(this));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The code comes from the envelope first, then the HTTP status, then CODE_NETWORK; for
        // example, a bare HTTP 500 gives code 500 and the message 服务器错误(500).
        int code = error instanceof ApiError ? ((ApiError) error).code
                : error.networkResponse != null ? error.networkResponse.statusCode : CODE_NETWORK;
        String msg = error instanceof ApiError ? error.getMessage()
                : error.networkResponse != null ? "服务器错误(" + code + ")" : "网络连接失败";
        if (!tell(code, msg)) {
            EventCenter.notifyClients(IRequestResultEvent.class, "onRequestFailure", new RequestData(this, code, msg));
            EventCenter.notifyClients(IRequestResultEvent.class, "onRequestCompleted", new RequestResult(this));
        }
    }

    private boolean tell(int code, String msg, Object... extra) {
        // The listener is called first, then the callback; both get the same code, message and
        // extras.
        if (listener != null) listener.onResult(code, msg, extra);
        if (callback != null) callback.onResult(code, msg, extra);
        return listener != null || callback != null;
    }
}
