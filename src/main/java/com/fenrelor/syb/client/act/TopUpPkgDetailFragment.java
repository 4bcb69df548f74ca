/*
 * Placeholder detail page that reads a game id and a package id from its arguments and shows only
 * an empty View under the text title bar.
 */
package com.fenrelor.syb.client.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 充值礼包详情
 */
public class TopUpPkgDetailFragment extends TextTitleBarFragment {
    public int gameId;
    public int rechargePackageId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set; each missing key reads as 0.
        gameId = getArguments().getInt("extra_game_id");
        rechargePackageId = getArguments().getInt("extra_rechargepackage_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("充值礼包");
    }
}
