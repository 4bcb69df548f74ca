/*
 * Chooses the binder class for each game in the type search results by the same rules as the
 * more-games list: H5 games, then attention-type games, then the plain game binder.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.search.GameTypeSearchActivity;
import com.fenrelor.syb.model.GameInfo;

public class GameSearchItemSelector implements ItemBinderSelector<GameInfo> {
    public final GameTypeSearchActivity activity;

    public GameSearchItemSelector(GameTypeSearchActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public Class<? extends ItemBinder<GameInfo, ?>> getViewHolderClass(@NonNull GameInfo item) {
        // H5 is checked first, so it wins when both flags are set.
        if (item.isH5Game()) {
            return H5GameItemBinder.class;
        } else if (item.isAttentionGameType()) {
            return AttentionGameItemBinder.class;
        }else {
            return GameItemBinder.class;
        }
    }
}
