/*
 * Hosts the game ranking list under the title 排行榜. The page is a FrameLayout given the
 * base_main_container id and filled with a GameRankListFragment through the child fragment
 * manager. The autoselecttab argument is read in onCreate.
 */
package com.fenrelor.syb.client.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenrelor.syb.R;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 游戏排行
 */
public class GameRankFragment extends TextTitleBarFragment {
    public int autoSelectTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        autoSelectTab = getArguments().getInt("autoselecttab");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        page.setId(R.id.base_main_container);
        // Adds the list only on a fresh start. After recreation the child manager restores it, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) getChildFragmentManager().beginTransaction().add(R.id.base_main_container, new GameRankListFragment()).commit();
        return page;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("排行榜");
    }
}
