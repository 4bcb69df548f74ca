/*
 * Nav icon click handler that calls the activity's onNavIconClick hook first and then
 * onBackPressed, so the hook runs before the screen can close.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.activity.TabTitleBarActivity;

/** The nav icon: runs the screen's hook, then goes back. */
public class TabNavClickListener implements View.OnClickListener {
    public final TabTitleBarActivity activity;

    public TabNavClickListener(TabTitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onNavIconClick();
        activity.onBackPressed();
    }
}
