/*
 * Reports a successful child-user login to the host as a map of the game's id and bundle id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Hears a child-user login first: a successful one is reported to the server. */
public class LoginCallback extends ResultCallback {
    public final H5GameManager host;
    public final ResultCallback callback;
    public final int id;
    public final String bundleId;

    public LoginCallback(H5GameManager host, ResultCallback callback, int id, String bundleId) {
        super(host);
        this.host = host;
        this.callback = callback;
        this.id = id;
        this.bundleId = bundleId;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        // Any nonzero code counts as a failure and ends here, so nothing is reported.
        if (code != 0) return;
        Map<String, String> params = new HashMap<>();
        // The id travels as a string: 105 becomes "105".
        params.put("gameId", String.valueOf(id));
        params.put("gameBundleId", bundleId);
        host.childrenLoginEvent(params);
    }
}
