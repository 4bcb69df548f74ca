package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;

/** Shortly after the home page opens: the pending-download tip and the skin's hint colour. */
public class DelayedInitRunnable implements Runnable {
    public final GameListFragment fragment;

    public DelayedInitRunnable(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getView() == null) return;
        fragment.checkDownLoadTask();
        fragment.updateSearchColor();
    }
}
