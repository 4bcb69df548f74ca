/*
 * Loads the ranking from /game/rank_list with no parameters. Each GameInfo is shown with one of
 * two binders, the plain or the H5 rank row, as GameRankItemSelector picks for that item.
 */
package com.fenrelor.syb.client.rank;

import com.fenrelor.syb.model.GameInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;

import unnamed.GameRankItemBinder;
import unnamed.GameRankItemSelector;
import unnamed.H5GameRankItemBinder;
import unnamed.ItemBinder;
import unnamed.PathRequest;
import unnamed.RequestManager;
import unnamed.ResultCallback;
import unnamed.ServerListFragment;

/** The game ranking (tag 1501, /game/rank_list): ranked rows, H5 games in their own row. */
public class GameRankListFragment extends ServerListFragment {
    @Override
    public LinkedHashMap<Class<?>, ItemBinder<?, ?>> getClassProvider() {
        // Both binders are registered for one class, so the selector decides per item; the method
        // then returns null instead of a binder map.
        getAdapter().register(GameInfo.class)
                .bindItemBinders(new GameRankItemBinder(getActivity(), "排行榜"), new H5GameRankItemBinder(getActivity(), "排行榜"))
                .setTypeSelector(new GameRankItemSelector(this));
        return null;
    }

    @Override
    public void load(ResultCallback callback) {
        RequestManager.getInstance().send(new PathRequest(1501, "/game/rank_list", GAME_LIST, new HashMap<>(), callback));
    }
}
