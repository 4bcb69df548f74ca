/*
 * Fragment titled 选择游戏 that reads only the toWhere int argument in onCreate and shows an empty
 * View.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 玩过的游戏，选择要出售的
 */
public class MyPlayedGameListFragment extends TextTitleBarFragment {
    public int toWhere;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent key gives 0. getArguments must be non-null here or this line throws.
        toWhere = getArguments().getInt("toWhere");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("选择游戏");
    }
}
