/*
 * Picks the binder for each HomeListInfo. An entry without gameInfo is a section heading and goes
 * to HomeListHeaderBinder; any entry with a game goes to HomeListItemBinder.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.model.HomeListInfo;

/** A game-list section is its heading row; each of its games is a plain row. */
public class HomeListTypeSelector implements ItemBinderSelector<HomeListInfo> {
    public final GameListFragment fragment;

    public HomeListTypeSelector(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Class<? extends ItemBinder<HomeListInfo, ?>> getViewHolderClass(@NonNull HomeListInfo item) {
        return item.gameInfo == null ? HomeListHeaderBinder.class : HomeListItemBinder.class;
    }
}
