package unnamed;

import com.fenrelor.syb.client.myself.mygame.DownLoadGameFragment;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;

public class DownLoadGameEventListener implements IGameEvent.IGameDownloadEvent {
    public final DownLoadGameFragment fragment;

    public DownLoadGameEventListener(DownLoadGameFragment downLoadGameFragment) {
        this.fragment = downLoadGameFragment;
    }

    @Override // com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
    public void onGameDownloadSuccess(int i) {
        this.fragment.updateDownloadGame(i);
    }

    @Override // com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
    public void onGameDownloadFailure(int i, int i2, int i3, String str) {
    }

    @Override // com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
    public void onGameDownloadProgress(int i, float f, String str, String str2) {
    }

    @Override // com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
    public void onGameDownloadPause(int i) {
        this.fragment.updateDownloadGame(i);
    }

    @Override // com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
    public void onGameDownloadRestart(GameDownloadInfo gameDownloadInfo) {
    }

    @Override // com.fenrelor.syb.manager.event.IGameEvent.IGameDownloadEvent
    public void onGameDownloadStateChange(int i) {
        this.fragment.updateDownloadGame(i);
    }
}
