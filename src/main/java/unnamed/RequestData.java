/*
 * An immutable record of a failed ApiRequest with its code and message. All three are set once in
 * the constructor and afterwards are only read.
 */
package unnamed;

/** A failed request: the server's code and message, or ApiRequest.CODE_NETWORK when it gave no answer. */
public class RequestData {
    private final ApiRequest request;
    private final int code;
    private final String message;

    public RequestData(ApiRequest request, int code, String message) {
        this.request = request;
        this.code = code;
        this.message = message;
    }

    public ApiRequest getRequest() {
        return request;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
