/*
 * Wraps the activity's showFloatWindow call in a Runnable so it can be queued and run later.
 */
package unnamed;

import com.fenrelor.syb.app.BaseActivity;

public class FloatWindowRunnable implements Runnable {
    public final BaseActivity activity;

    public FloatWindowRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showFloatWindow();
    }
}
