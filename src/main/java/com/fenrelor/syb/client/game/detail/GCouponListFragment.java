/*
 * Gives a game's coupon screen its 代金券 title bar and a blank body, and reads the game id and name
 * from the arguments. BGCouponListFragment inherits all of this unchanged.
 */
package com.fenrelor.syb.client.game.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 游戏的代金券
 */
public class GCouponListFragment extends TextTitleBarFragment {
    public int gameId;
    public String gameName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before onCreate; a missing id reads as 0.
        gameId = getArguments().getInt("extra_game_id");
        gameName = getArguments().getString("extra_game_name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("代金券");
    }
}
