/*
 * Forwards game download events to DownLoadGameFragment. When a download finishes, pauses or
 * changes state, it refreshes that game's entry by id.
 */
package unnamed;

import com.fenrelor.syb.client.myself.mygame.DownLoadGameFragment;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

public class DownLoadGameEventListener implements IGameEvent.IGameDownloadEvent {
    public final DownLoadGameFragment fragment;

    public DownLoadGameEventListener(DownLoadGameFragment downLoadGameFragment) {
        this.fragment = downLoadGameFragment;
    }

    @Override
    public void onGameDownloadSuccess(int gameId) {
        this.fragment.updateDownloadGame(gameId);
    }

    /**
     * Failure events do nothing here, so the fragment entry is refreshed only by the success,
     * pause and state-change callbacks.
     */
    @Override
    public void onGameDownloadFailure(int gameId, int code, int reason, String message) {
    }

    /**
     * Progress updates are ignored, so the fragment is never redrawn on each progress tick.
     */
    @Override
    public void onGameDownloadProgress(int gameId, float progress, String speed, String size) {
    }

    @Override
    public void onGameDownloadPause(int gameId) {
        this.fragment.updateDownloadGame(gameId);
    }

    @Override
    public void onGameDownloadRestart(GameDownloadInfo info) {
    }

    @Override
    public void onGameDownloadStateChange(int gameId) {
        this.fragment.updateDownloadGame(gameId);
    }
}
