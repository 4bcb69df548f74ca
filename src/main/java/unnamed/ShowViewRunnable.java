package unnamed;

import android.view.View;

public class ShowViewRunnable implements Runnable {
    public final DelayedShowAction action;

    public ShowViewRunnable(DelayedShowAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        // Reveals the host's hidden view when the delayed action runs.
        this.action.host.hiddenView.setVisibility(View.VISIBLE);
    }
}
