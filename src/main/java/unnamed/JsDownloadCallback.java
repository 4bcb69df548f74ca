/*
 * Wraps an optional callback for the bridge script download, logging each result's code and
 * message under the H5GameManager's tag before forwarding code, message and extras unchanged.
 */
package unnamed;

/** The H5 bridge script's download: logged, then passed to the caller's callback if any. */
public class JsDownloadCallback extends ResultCallback {
    public final ResultCallback callback;

    public JsDownloadCallback(H5GameManager host, ResultCallback callback) {
        super(host);
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        Logger.info(((H5GameManager) target).tag, "bridge js download: %d %s", code, msg);
        // A null callback is allowed; the result is then only logged.
        if (callback != null) callback.onResult(code, msg, extra);
    }
}
