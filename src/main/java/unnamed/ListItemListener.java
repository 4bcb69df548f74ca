/*
 * Chooses one of three binder classes for each game in a category list, so games of one list can
 * draw as different rows.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.cate.CateMoreLabelBaseFragment;
import com.fenrelor.syb.model.GameInfo;

/** Picks a category row per game: H5 games, games not yet released, the rest. */
public class ListItemListener implements ItemBinderSelector<GameInfo> {
    public final CateMoreLabelBaseFragment fragment;

    public ListItemListener(CateMoreLabelBaseFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Class<? extends ItemBinder<GameInfo, ?>> getViewHolderClass(@NonNull GameInfo item) {
        // The checks run in order: a game that is both H5 and attention type gets the H5 row.
        if (item.isH5Game()) return H5ItemProviderBase.class;
        if (item.isAttentionGameType()) return SpecialItemProviderBase.class;
        // Each class returned must be bound for GameInfo on the adapter, or laying out the row
        // throws.
        return BtItemProviderBase.class;
    }
}
