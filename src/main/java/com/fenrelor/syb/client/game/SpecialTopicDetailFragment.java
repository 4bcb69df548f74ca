/*
 * Shows one topic. load fetches /game/theme_detail for the themeId from the arguments. onLoaded
 * then flattens the SpecialTopicInfo reply into one list, with the topic's name row first and its
 * games after it. The adapter picks a binder by each row's class: a text row for the topic, and a
 * GameItemBinder, which also receives fromWhere, for each game.
 */
package com.fenrelor.syb.client.game;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.SpecialTopicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseToolbar;
import unnamed.GameItemBinder;
import unnamed.ItemBinder;
import unnamed.PathRequest;
import unnamed.RequestManager;
import unnamed.ResultCallback;
import unnamed.ServerListFragment;
import unnamed.TextRowBinder;
import unnamed.TextToolbar;

/**
 * 专题详情: the topic's name, then its games (tag 1509, /game/theme_detail); a game row opens the game.
 */
public class SpecialTopicDetailFragment extends ServerListFragment {
    public int themeId;
    public String fromWhere;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeId = getArguments().getInt("extra_theme_id");
        // This is null when absent; it is only handed on to the game rows' binder.
        fromWhere = getArguments().getString("extra_theme_fromwhere");
    }

    @Override
    public LinkedHashMap<Class<?>, ItemBinder<?, ?>> getClassProvider() {
        // The anonymous TextRowBinder draws the topic row as the plain text of its theme name.
        getAdapter().register(SpecialTopicInfo.class, new TextRowBinder<SpecialTopicInfo>() {
            @Override
            protected CharSequence text(SpecialTopicInfo item) {
                return item.getThemeName();
            }
        });
        getAdapter().register(GameInfo.class, new GameItemBinder(getActivity(), fromWhere, false, true));
        return null;
    }

    @Override
    public void load(ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("themeId", String.valueOf(themeId));
        RequestManager.getInstance().send(new PathRequest(1509, "/game/theme_detail", SpecialTopicInfo.class, params, callback));
    }

    @Override
    public void onLoaded(Object data) {
        List<Object> rows = new ArrayList<>();
        rows.add(data);
        // For example, a topic with 3 games gives 4 rows: row 0 is the topic itself, and rows 1 to
        // 3 are its games in the server's order.
        rows.addAll(((SpecialTopicInfo) data).getGameList());
        setDataListAndRefresh(rows);
    }

    @Override
    public BaseToolbar createToolBar(FragmentActivity activity) {
        return new TextToolbar(activity);
    }

    @Override
    public void configTitleBar(BaseToolbar titleBar) {
        ((TextToolbar) titleBar).setTitle("专题详情");
    }
}
