/*
 * onClickNavBack runs first, so the screen can act before onBackPressed takes it back.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.activity.WebViewActivity;

/** The nav icon: runs the screen's hook, then goes back. */
public class WebNavClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebNavClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClickNavBack();
        activity.onBackPressed();
    }
}
