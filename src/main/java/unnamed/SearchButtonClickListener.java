/*
 * Sends search-button clicks to GameListFragment.onClickGameSearch, the same call the search
 * field's listener makes.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.GameListFragment;

/** Opens the game search. */
public class SearchButtonClickListener implements View.OnClickListener {
    public final GameListFragment fragment;

    public SearchButtonClickListener(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClickGameSearch();
    }
}
