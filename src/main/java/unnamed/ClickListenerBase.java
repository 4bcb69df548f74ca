/*
 * Debounces clicks per listener instance on the monotonic clock and passes accepted clicks to
 * onSingleClick.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

/** A click listener that ignores a click coming within 500 ms of the one it handled. */
public abstract class ClickListenerBase implements View.OnClickListener {
    private long lastClick = -1000;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Ignored clicks keep lastClick: clicks at 1000, 1300 and 1600 ms run the first and last.
        if (now - lastClick < 500) return;
        lastClick = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
