/*
 * Listens to the cloud-gaming SDK's lifecycle. On init success, a guest is sent to login and the
 * game screen is finished; otherwise the screen starts the game with the SDK's client session.
 * Connection success is only logged.
 */
package unnamed;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;
import com.fenrelor.syb.util.NavigationUtil;
import com.tencent.tcgsdk.api.ITcgListener;

/** The cloud-gaming SDK's session: once ready, the game screen asks the server for a session (a guest signs in first). */
public class TcgHandler implements ITcgListener {
    public final GameYunActivity activity;

    public TcgHandler(GameYunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitSuccess(String clientSession) {
        if (ServiceLocator.get(UserManager.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(activity, true);
            activity.finish();
            return;
        }
        activity.startYunGame(clientSession);
    }

    @Override
    public void onConnectionSuccess() {
        Logger.info("GameYunActivity", "cloud game connected");
    }
}
