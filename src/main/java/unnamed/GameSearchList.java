/*
 * Fragment listing search results in one of two modes, chosen by whether a keyword argument
 * exists. Keyword mode loads topics, then games, and shows any topic row above the games. Type
 * mode loads only games and lets a type selector choose each row's binder. The theme field carries
 * the topic answer from load to onLoaded.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.fenrelor.syb.client.search.GameTypeSearchActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameSearchThemeProviderList;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Search results (tag 1502, /game/search): for a keyword, its topics (tag 1503, /game/search_theme) and
 * games; for a game type (in GameTypeSearchActivity), that type's games.
 */
public class GameSearchList extends ServerListFragment {
    /** A found game's row; a tap is recorded, then opens the game. */
    public static class ItemBinder extends GameItemBinder {
        public final GameSearchList owner;

        public ItemBinder(GameSearchList owner) {
            super(owner.getActivity(), "搜索结果列表", false, true);
            this.owner = owner;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull GameInfo item) {
            // The parent's row listener is set first and then replaced here; the button keeps the
            // parent's onButtonClick.
            super.onBindViewHolder(holder, item);
            holder.itemView.setOnClickListener(new SearchGameClickListener(this, item));
        }
    }

    /**
     * Null until a topic request succeeds; a failed request resets it to null, and in type mode it
     * stays null.
     */
    private GameSearchThemeProviderList theme;

    public static GameSearchList newInstance(String keyword, int gameTypeId) {
        GameSearchList list = new GameSearchList();
        Bundle args = new Bundle();
        args.putString("search_key_word", keyword);
        args.putInt("game_type_id", gameTypeId);
        list.setArguments(args);
        return list;
    }

    /** The ids of the games opened from results, newest first (at most 10). */
    public void recordClickedGame(int gameId) {
        List<Integer> ids = PrefsUtil.getObject("search_clicked_games", new com.google.gson.reflect.TypeToken<List<Integer>>() {}.getType());
        if (ids == null) ids = new ArrayList<>();
        // remove(Integer) removes by value, not by index; for example, ids [5, 3, 9] with gameId 3
        // become [3, 5, 9].
        ids.remove(Integer.valueOf(gameId));
        ids.add(0, gameId);
        // Only the first 10 are stored, so an 11th distinct game drops the oldest.
        PrefsUtil.putObject("search_clicked_games", ids.subList(0, Math.min(10, ids.size())));
    }

    private String keyword() {
        return getArguments().getString("search_key_word");
    }

    @Override
    public LinkedHashMap<Class<?>, unnamed.ItemBinder<?, ?>> getClassProvider() {
        if (keyword() == null) {
            String from = "类型搜索";
            // Type mode registers straight on the adapter, choosing among three binders for each
            // item, and returns null instead of a map.
            getAdapter().register(GameInfo.class)
                    .bindItemBinders(new GameItemBinder(getActivity(), from, false, true), new H5GameItemBinder(getActivity(), from), new AttentionGameItemBinder(getActivity(), from))
                    .setTypeSelector(new GameSearchItemSelector((GameTypeSearchActivity) getActivity()));
            return null;
        }
        LinkedHashMap<Class<?>, unnamed.ItemBinder<?, ?>> binders = new LinkedHashMap<>();
        binders.put(GameInfo.class, new ItemBinder(this));
        binders.put(GameSearchThemeProviderList.class, new SearchThemePresenter(list -> NavigationUtil.getInstance().toSearchTopicList(getActivity(), list.getThemeList())));
        return binders;
    }

    @Override
    public void load(ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        if (keyword() == null) {
            params.put("gameTypeId", String.valueOf(getArguments().getInt("game_type_id")));
            RequestManager.getInstance().send(new PathRequest(1502, "/game/search", GAME_LIST, params, callback));
            return;
        }
        params.put("keyword", keyword());
        // The topic request goes first and the game request is sent from its callback, so theme is
        // set before the games reach onLoaded; the games load even when the topics fail.
        RequestManager.getInstance().send(new PathRequest(1503, "/game/search_theme", GameSearchThemeProviderList.class, params, new ResultCallback(this) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                theme = code == 0 ? (GameSearchThemeProviderList) extra[0] : null;
                RequestManager.getInstance().send(new PathRequest(1502, "/game/search", GAME_LIST, params, callback));
            }
        }));
    }

    @Override
    public void onLoaded(Object data) {
        // The topic row comes first, and only if it has themes; a null data leaves just that row,
        // or none.
        List<Object> rows = new ArrayList<>();
        if (theme != null && !ListUtil.isEmpty(theme.getThemeList())) rows.add(theme);
        if (data != null) rows.addAll((List<?>) data);
        setDataListAndRefresh(rows);
    }
}
