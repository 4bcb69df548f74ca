/*
 * Chooses the row binder class for each game in the more-games list: H5 games first, then
 * attention-type games, and the plain game binder for all others.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.game.HomeGameListMoreActivity;
import com.fenrelor.syb.model.GameInfo;

public class GameItemTypeSelector implements ItemBinderSelector<GameInfo> {
    public final HomeGameListMoreActivity activity;

    public GameItemTypeSelector(HomeGameListMoreActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public Class<? extends ItemBinder<GameInfo, ?>> getViewHolderClass(@NonNull GameInfo item) {
        // Order matters: a game that is both H5 and attention type gets the H5 binder.
        if (item.isH5Game()) {
            return H5GameItemBinder.class;
        } else if (item.isAttentionGameType()){
            return AttentionGameItemBinder.class;
        } else {
            return GameItemBinder.class;
        }
    }
}
