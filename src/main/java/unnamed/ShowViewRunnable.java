package unnamed;

public class ShowViewRunnable implements Runnable {
    public final DelayedShowAction action;

    public ShowViewRunnable(DelayedShowAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        // 0 is View.VISIBLE. This reveals the host's hidden view when the delayed action runs.
        this.action.host.hiddenView.setVisibility(0);
    }
}
