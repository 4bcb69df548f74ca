/*
 * Draws home rows that each carry one game by delegating to a single GameItemBinder tagged
 * "首页游戏列表" (home game list). Subclasses only say how to get the GameItemInfo out of their model.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.model.GameItemInfo;

/** A home row that holds one game: drawn as a game row. */
public abstract class HomeGameRowBinder<T> extends ItemBinder<T, BaseViewHolder> {
    private final GameItemBinder gameBinder;

    public HomeGameRowBinder(Context context) {
        gameBinder = new GameItemBinder(context, "首页游戏列表", false, true);
    }

    public abstract GameItemInfo itemInfo(T item);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return gameBinder.onCreateViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull T item) {
        GameItemInfo info = itemInfo(item);
        // With no info, or no game inside it, binding is skipped rather than failing.
        if (info != null && info.getGameInfo() != null) gameBinder.onBindViewHolder(holder, info.getGameInfo());
    }
}
