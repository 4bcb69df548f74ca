/*
 * Chains two steps to open an H5 game. This callback takes the page info, then asks the host to
 * log in for the game, and only after login does it navigate. The loading dialog stays up across
 * both steps.
 */
package unnamed;

import android.app.Activity;

import com.fenrelor.syb.model.H5GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/** The H5 game's page address: the user's child user for the game logs in, then the game opens in the H5 game screen. */
public class GameOpenCallback extends ResultCallback {
    public final H5GameManager host;
    public final Activity activity;
    public final int gameId;
    public final String bundleId;

    public GameOpenCallback(H5GameManager host, Object tag, Activity activity, int gameId, String bundleId) {
        super(tag);
        this.host = host;
        this.activity = activity;
        this.gameId = gameId;
        this.bundleId = bundleId;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        if (code != 0) {
            DialogUtil.dismissLoading();
            DialogUtil.showError(activity, code, msg);
            return;
        }
        // Captured for the login callback, which needs its url, name and icon.
        H5GameInfo info = (H5GameInfo) extra[0];
        // The inner callback is tagged with this callback, not with the host.
        host.login(gameId, bundleId, new ResultCallback(this) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                DialogUtil.dismissLoading();
                if (code == 0) {
                    NavigationUtil.getInstance().toH5Game(activity, gameId, bundleId, info.getUrl(), info.getGameName(), info.getGameIcon());
                } else if (code != -1102) {
                    DialogUtil.showError(activity, code, msg);
                }
            }
        });
    }
}
