/*
 * Maps each game to one of the page's row classes: H5 games first, then attention-type games, and
 * all others to the BT row.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.cate.page.BTH5CateMoreFragment;
import com.fenrelor.syb.model.GameInfo;

/** Picks the BT/H5 page's own row per game, as ListItemListener does. */
public class BtItemListener implements ItemBinderSelector<GameInfo> {
    public final BTH5CateMoreFragment fragment;

    public BtItemListener(BTH5CateMoreFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Class<? extends ItemBinder<GameInfo, ?>> getViewHolderClass(@NonNull GameInfo item) {
        // The order decides games that pass both tests: an H5 game gets the H5 row even when it is
        // also attention-type.
        if (item.isH5Game()) return BTH5CateMoreFragment.H5ItemProvider.class;
        if (item.isAttentionGameType()) return BTH5CateMoreFragment.SpecialItemProvider.class;
        return BTH5CateMoreFragment.BtItemProvider.class;
    }
}
