/*
 * Logs a non-zero result under the H5GameManager's tag, which requires the target to be that
 * manager; success is silent.
 */
package unnamed;

/** Logs a failed cloud game check. */
public class CloudGameCheckListener extends ResultCallback {
    public CloudGameCheckListener(H5GameManager host) {
        super(host);
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        if (code != 0) Logger.warn(((H5GameManager) target).tag, "cloud game check failed: %d %s", code, msg);
    }
}
