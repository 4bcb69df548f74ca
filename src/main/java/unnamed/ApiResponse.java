/*
 * Pairs a parsed result with the ApiRequest that produced it, so receivers can tell calls apart by
 * the request's tag and read the params it sent.
 */
package unnamed;

/** A successful answer: the request and its data, parsed into the request's result type. */
public class ApiResponse {
    private final ApiRequest request;
    private final Object data;

    public ApiResponse(ApiRequest request, Object data) {
        this.request = request;
        this.data = data;
    }

    public ApiRequest getRequest() {
        return request;
    }

    /** The request, read for the parameters it was sent with. */
    public ApiRequest getRequestParams() {
        // Returns the same object as getRequest().
        return request;
    }

    public Object getData() {
        return data;
    }
}
