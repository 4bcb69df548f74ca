/*
 * Handles the home list's first request: success replaces the fragment's rows; otherwise the
 * refresh stops and, with showError, a nonzero code is shown.
 */
package unnamed;

import android.app.Activity;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.model.FirstReqGameList;

/**
 * The home list arrived: it replaces the rows. A failure ends the refresh (and is shown when showError).
 * Either way the next request may go out.
 */
public class FirstRequestCallback extends ResultCallback {
    public final GameListFragment fragment;
    public final Activity activity;
    public final boolean showError;

    public FirstRequestCallback(GameListFragment fragment, Activity activity, boolean showError) {
        super(fragment);
        this.fragment = fragment;
        this.activity = activity;
        this.showError = showError;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        // Cleared before the view check, so the request is never left marked as sent, even when
        // the view is gone.
        fragment.firstRequestSent = false;
        if (fragment.getView() == null) return;
        // extra[0] is read only when code is 0; a success with no list stops the refresh but shows
        // no error.
        if (code == 0 && extra[0] != null) {
            fragment.updateData((FirstReqGameList) extra[0], false);
        } else {
            fragment.adapter.setRefreshFinish();
            if (showError && code != 0) DialogUtil.showError(activity, code, msg);
        }
    }
}
