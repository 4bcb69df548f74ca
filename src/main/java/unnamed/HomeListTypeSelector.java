package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.model.HomeListInfo;

/** The home list's first game-list row carries the heading; the others are plain rows. */
public class HomeListTypeSelector implements ItemBinderSelector<HomeListInfo> {
    public final GameListFragment fragment;

    public HomeListTypeSelector(GameListFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Class<? extends ItemBinder<HomeListInfo, ?>> getViewHolderClass(@NonNull HomeListInfo item) {
        for (Object row : fragment.items) {
            if (row instanceof HomeListInfo) return row == item ? HomeListHeaderBinder.class : HomeListItemBinder.class;
        }
        return HomeListItemBinder.class;
    }
}
