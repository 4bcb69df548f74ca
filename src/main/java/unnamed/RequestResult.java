/*
 * Holds the finished ApiRequest, which is set at construction and only read back.
 */
package unnamed;

/** A request that has finished, after its success or failure was told. */
public class RequestResult {
    private final ApiRequest request;

    public RequestResult(ApiRequest request) {
        this.request = request;
    }

    public ApiRequest getRequest() {
        return request;
    }
}
