/*
 * On a successful result (code 0), stores the first extra, cast to GameInfo, as the manager's
 * cat-fishing game; any other code leaves the earlier value in place.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfo;

/** The app config's cat-fishing game: while it is known, the "my" page shows its entrance. */
public class AppConfigCallback extends ResultCallback {
    public final H5GameManager host;

    public AppConfigCallback(H5GameManager host, Object tag) {
        super(tag);
        this.host = host;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        if (code == 0) host.mgCatFishingGameInfo = (GameInfo) extra[0];
    }
}
