/*
 * Callback for the H5 gift-package request that ignores success and, on failure, logs the code and
 * message under the host's tag.
 */
package unnamed;

/** Logs a failed H5 gift package request. */
public class GiftPkgCallback extends ResultCallback {
    public GiftPkgCallback(H5GameManager host) {
        super(host);
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        if (code != 0) Logger.warn(((H5GameManager) target).tag, "h5 gift packages failed: %d %s", code, msg);
    }
}
