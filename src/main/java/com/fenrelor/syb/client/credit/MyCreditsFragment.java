package com.fenrelor.syb.client.credit;

import android.os.Bundle;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 我的积分
 */
public class MyCreditsFragment extends TextTitleBarFragment {
    public int autoSelectTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        autoSelectTab = getArguments().getInt("autoselecttab");
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("我的积分");
    }
}
