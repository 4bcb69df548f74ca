/*
 * Fragment that loads one game's gift-package list and shows it as a single row bound by
 * GiftPkgAdapter; newInstance stores the game id, load sends it, and onLoaded wraps the answer.
 */
package unnamed;

import android.os.Bundle;

import com.fenrelor.syb.model.GameDetailPkgList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** A game's welfare card (tag 1507, /gamepackage/list): its gift packages, to claim, copy or open. */
public class GameWelfarePage extends ServerListFragment {
    public static GameWelfarePage newInstance(int gameId) {
        GameWelfarePage page = new GameWelfarePage();
        Bundle args = new Bundle();
        args.putInt("extra_game_id", gameId);
        page.setArguments(args);
        return page;
    }

    @Override
    public LinkedHashMap<Class<?>, ItemBinder<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, ItemBinder<?, ?>> binders = new LinkedHashMap<>();
        binders.put(GameDetailPkgList.class, new GiftPkgAdapter(getActivity(), true, myTag, true, false, 0));
        return binders;
    }

    @Override
    public void load(ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        // getInt gives 0 when the argument is missing, so the request still goes out, with gameId
        // 0.
        params.put("gameId", String.valueOf(getArguments().getInt("extra_game_id")));
        RequestManager.getInstance().send(new PathRequest(1507, "/gamepackage/list", GameDetailPkgList.class, params, callback));
    }

    @Override
    public void onLoaded(Object data) {
        // The whole GameDetailPkgList becomes one row in a mutable list; a null answer is passed
        // on as null.
        setDataListAndRefresh(data != null ? new ArrayList<>(Collections.singletonList(data)) : null);
    }
}
