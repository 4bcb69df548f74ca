/*
 * Builds the compensation entry screen in code: a RecyclerView with a two-span GridLayoutManager
 * and a MultiTypeAdapter that draws String items as headers and GameInfo items as game cells. The
 * shared items list starts with the prompt text and is filled by the /compensation/game_list
 * request. The adapter holds the same list, so appending to it and calling notifyDataSetChanged is
 * what shows the games.
 */
package com.fenrelor.syb.client.myself.compensation;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.CompensationSpanSizeLookup;
import unnamed.GameItemBinder;
import unnamed.MultiTypeAdapter;
import unnamed.PathRequest;
import unnamed.RequestCallbackBase;
import unnamed.RequestManager;
import unnamed.ResultCallback;
import unnamed.ServerListFragment;
import unnamed.StringBinder;
import unnamed.TextToolbar;

/**
 * 补偿: a two-column grid where games take one column and every other row the full width: a title row over the
 * games the user may ask compensation for (/compensation/game_list); a game opens its compensation page.
 */
public class CompensationActivity extends TextTitleBarActivity {
    /**
     * Shared with the adapter through setItems; index 0 is always the prompt string, and games
     * follow it.
     */
    public final List<Object> items = new ArrayList<>();

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new CompensationSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(String.class, new StringBinder());
        // Tapping a game opens its compensation screen with that game's id.
        adapter.register(GameInfo.class, new GameItemBinder(this, "compensation", false, false) {
            @Override
            public void onRowClick(GameInfo item, int position) {
                NavigationUtil.getInstance().toCompensationGameActivity(context, item.getGameId());
            }
        });
        items.add("选择要申请补偿的游戏");
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        RequestManager.getInstance().send(new PathRequest(716, "/compensation/game_list", ServerListFragment.GAME_LIST, null, new RequestCallbackBase(this) {
            @Override
            public void onSuccess(int code, String msg, Object... extra) {
                // extra[0] is the parsed game list. It is appended after the prompt, so the header
                // stays first, and each success appends again.
                items.addAll((List<?>) extra[0]);
                adapter.notifyDataSetChanged();
            }
        }));
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("补偿");
    }
}
