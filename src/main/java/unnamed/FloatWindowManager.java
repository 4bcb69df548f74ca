/*
 * Keeps one FloatingView per manager: the first show builds it and adds it to the activity's
 * content frame, and later calls only refresh it.
 */
package unnamed;

import android.view.ViewGroup;

import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.app.floatview.FloatingView;

import java.lang.ref.WeakReference;

/** Puts the floating button over an activity's content, once; later calls refresh its visibility. */
public class FloatWindowManager {
    private FloatingView floatingView;

    public void show(WeakReference<BaseActivity> activityRef) {
        BaseActivity activity = activityRef.get();
        // The reference was cleared, so nothing is added or refreshed.
        if (activity == null) {
            return;
        }
        if (floatingView == null) {
            floatingView = new FloatingView(activity);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(floatingView);
        } else {
            // Even for a different activity, the existing view is only refreshed, never moved or
            // re-added.
            floatingView.refreshFloatingGroup();
        }
    }
}
