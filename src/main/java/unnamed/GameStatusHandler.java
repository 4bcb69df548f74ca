/*
 * Receives the game SDK's status calls and copies them into two flags on the activity.
 */
package unnamed;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;
import com.tencent.tcgsdk.api.IGameStatusListener;

/** Keeps the game screen's started and paused state. */
public class GameStatusHandler implements IGameStatusListener {
    public final GameYunActivity activity;

    public GameStatusHandler(GameYunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGameStarted() {
        // Set only to true here; nothing in this class resets it.
        activity.gameStarted = true;
    }

    @Override
    public void onGamePaused(boolean paused) {
        activity.gamePaused = paused;
    }
}
