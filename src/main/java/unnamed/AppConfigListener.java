/*
 * Whenever the result code is not zero, logs a warning under the manager's tag with the code and
 * message; success does nothing.
 */
package unnamed;

/** Logs a failed app config request. */
public class AppConfigListener extends ResultCallback {
    public AppConfigListener(H5GameManager host) {
        super(host);
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        if (code != 0) Logger.warn(((H5GameManager) target).tag, "app config failed: %d %s", code, msg);
    }
}
