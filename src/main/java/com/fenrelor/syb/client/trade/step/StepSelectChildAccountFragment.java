/*
 * Backs the step where the seller picks which child account to sell, titled 选择小号. onCreate keeps
 * the game bundle id and the toWhere code from the arguments. The body is an empty View.
 */
package com.fenrelor.syb.client.trade.step;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 选择要出售的小号
 */
public class StepSelectChildAccountFragment extends TextTitleBarFragment {
    public String bundleId;
    public int toWhere;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundleId = getArguments().getString("extra_game_bundle_id");
        // A missing toWhere reads as 0.
        toWhere = getArguments().getInt("toWhere");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("选择小号");
    }
}
