/*
 * Singleton front for sending ApiRequests. Every send variant ends in send.
 */
package unnamed;

/**
 * Sends ApiRequests through the app's Volley queue (com.fenrelor.syb.volley1.request.RequestManager,
 * set up by the App). The answer goes where ApiRequest says; sendWithCallback adds a callback that hears
 * it before the request's own. A request is tagged with the screen its answer is for, so closing the
 * screen cancels it.
 */
public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();

    /**
     * The constructor is package-private so that RequestQueue can extend the class; the only
     * instance made here is INSTANCE.
     */
    RequestManager() {
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void send(ApiRequest request) {
        // request.owner() is the tag the queue files the request under.
        com.fenrelor.syb.volley1.request.RequestManager.getRequestManager().addRequest(request, request.owner());
    }

    public void sendDirect(ApiRequest request) {
        // Behaves exactly like send and has no separate path; sendAsync is the same.
        send(request);
    }

    public void sendAsync(ApiRequest request) {
        send(request);
    }

    public void sendWithCallback(ApiRequest request, ResultCallback callback) {
        // Overwrites request.listener, so any listener set before is replaced by this callback.
        request.listener = callback;
        send(request);
    }

    public void sendWithListener(ApiRequest request, ResultCallback listener) {
        sendWithCallback(request, listener);
    }
}
