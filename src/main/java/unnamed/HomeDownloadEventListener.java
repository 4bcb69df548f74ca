/*
 * Forwards download events to the home game list. A finished download or any state change makes
 * the fragment run checkGameDownLoadFinish, while failure, progress, pause and restart are
 * ignored.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

/** A download ended or changed state: the home page checks its downloads. */
public class HomeDownloadEventListener implements IGameEvent.IGameDownloadEvent {
    public final GameListFragment fragment;

    public HomeDownloadEventListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGameDownloadSuccess(int gameId) {
        // The game id is not passed on, since checkGameDownLoadFinish takes no argument.
        fragment.checkGameDownLoadFinish();
    }

    @Override
    public void onGameDownloadFailure(int gameId, int code, int reason, String message) {
    }

    @Override
    public void onGameDownloadProgress(int gameId, float progress, String speed, String size) {
    }

    @Override
    public void onGameDownloadPause(int gameId) {
    }

    @Override
    public void onGameDownloadRestart(GameDownloadInfo info) {
    }

    @Override
    public void onGameDownloadStateChange(int gameId) {
        fragment.checkGameDownLoadFinish();
    }
}
