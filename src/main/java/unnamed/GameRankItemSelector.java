/*
 * Chooses the binder class for each game in the rank list by isH5Game alone: H5 games get
 * H5GameRankItemBinder, all others GameRankItemBinder.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.rank.GameRankListFragment;
import com.fenrelor.syb.model.GameInfo;

public class GameRankItemSelector implements ItemBinderSelector<GameInfo> {
    public final GameRankListFragment fragment;

    public GameRankItemSelector(GameRankListFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Class<? extends ItemBinder<GameInfo, ?>> getViewHolderClass(@NonNull GameInfo item) {
        if (item.isH5Game()) {
            return H5GameRankItemBinder.class;
        } else {
            return GameRankItemBinder.class;
        }
    }
}
