/*
 * Each MSG_SHRINK message lowers the header scale by 0.03, never below 1, and queues the next one
 * 10 ms later while the header is still scaled.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenrelor.syb.client.myself.MySelfFragment;

/** Shrinks the "Me" page's zoomed header back to its size in small steps after the finger lifts. */
public class MySelfHandler extends Handler {
    public static final int MSG_SHRINK = 1;
    private final MySelfFragment fragment;

    public MySelfHandler(MySelfFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Ends the chain when the finger is down again or the header view is gone.
        if (msg.what != MSG_SHRINK || fragment.isDragging || fragment.headImage == null) return;
        // A scale of 1.10 goes to 1.07, 1.04 and 1.01, then clamps to 1.0, because 0.98 is below
        // the floor.
        HeadTouchListener.applyScale(fragment, Math.max(1f, fragment.currentScale - 0.03f));
        if (fragment.hasHeadScaled) sendEmptyMessageDelayed(MSG_SHRINK, 10);
    }
}
