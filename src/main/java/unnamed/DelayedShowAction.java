package unnamed;

import android.view.View;

/** Shows a hidden view after a delay. */
public class DelayedShowAction {
    public static class Host {
        public final View hiddenView;

        Host(View hiddenView) {
            this.hiddenView = hiddenView;
        }
    }

    public final Host host;

    public DelayedShowAction(View hiddenView, long delayMillis) {
        host = new Host(hiddenView);
        hiddenView.postDelayed(new ShowViewRunnable(this), delayMillis);
    }
}
