/*
 * Binds a single game of a home list. For each item it picks either a plain game binder or, for
 * attention-type games, an AttentionGameItemBinder; both are built with the same fromWhere.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.model.HomeListInfo;

/** A game of the home game list, drawn as a game row (to book when not yet released). */
public class HomeListItemBinder extends ItemBinder<HomeListInfo, BaseViewHolder> {
    private final GameItemBinder games;
    private final GameItemBinder bookable;

    public HomeListItemBinder(Activity activity, String fromWhere) {
        games = new GameItemBinder(activity, fromWhere, false, true);
        bookable = new AttentionGameItemBinder(activity, fromWhere);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Both binders bind into a view made by the plain game binder.
        return games.onCreateViewHolder(inflater, parent);
    }

    /**
     * isAttentionGameType decides the binder on every bind, so a recycled view may switch between
     * the two binders.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull HomeListInfo item) {
        (item.gameInfo.isAttentionGameType() ? bookable : games).onBindViewHolder(holder, item.gameInfo);
    }
}
