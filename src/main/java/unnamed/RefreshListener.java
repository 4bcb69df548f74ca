/*
 * Passes a pull-to-refresh on to GameListFragment.firstRequestGameList, with false as its
 * argument.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;

/** Pulling the home list asks for it again. */
public class RefreshListener implements RefreshHandler {
    public final GameListFragment fragment;

    public RefreshListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.firstRequestGameList(false);
    }
}
