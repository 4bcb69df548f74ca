/*
 * Holds only the RequestManager that sent a request.
 */
package unnamed;

/** A request under way, with the manager that sent it. */
public class RequestTask {
    public final RequestManager manager;

    public RequestTask(RequestManager manager) {
        this.manager = manager;
    }
}
