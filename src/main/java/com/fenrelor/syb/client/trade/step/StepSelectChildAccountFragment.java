package com.fenrelor.syb.client.trade.step;

import android.os.Bundle;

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
        toWhere = getArguments().getInt("toWhere");
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("选择小号");
    }
}
