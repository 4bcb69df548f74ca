/*
 * Once the home rows are made, tells the fragment to show them through handleAfterCalc. It skips
 * this when the fragment has no view, and reads neither the result code nor fromCache.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;

/** The home rows are made: the list shows them. */
public class HomeDataCallback extends ResultCallback {
    public final GameListFragment fragment;
    public final boolean fromCache;

    public HomeDataCallback(GameListFragment fragment, Object target, boolean fromCache) {
        super(target);
        this.fragment = fragment;
        this.fromCache = fromCache;
    }

    @Override
    public void onResult(int code, String msg, Object... extra) {
        if (fragment.getView() != null) fragment.handleAfterCalc();
    }
}
