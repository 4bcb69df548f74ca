/*
 * Goods of one game. onCreate reads the game name and id from the arguments, and configTitleBar
 * uses the name as the title.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 一个游戏的商品
 */
public class SingleInventoryListFragment extends TextTitleBarFragment {
    public String gameName;
    public int gameId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameName = getArguments().getString("extra_game_name");
        gameId = getArguments().getInt("extra_game_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        // If extra_game_name was absent, gameName is null and that null is passed to setTitle.
        titleBar.setTitle(gameName);
    }
}
