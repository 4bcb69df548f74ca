/*
 * Click handler for a titled screen's nav icon: it gives the screen a hook and then leaves the
 * screen.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

/** The nav icon: runs the screen's hook, then goes back. */
public class TextNavClickListener implements View.OnClickListener {
    public final TextTitleBarActivity activity;

    public TextNavClickListener(TextTitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The hook runs before onBackPressed, while the screen is still showing.
        activity.onNavIconClick();
        activity.onBackPressed();
    }
}
