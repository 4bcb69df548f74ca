package com.fenrelor.syb.client.cg;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 云游戏列表
 */
public class CGListFragment extends TextTitleBarFragment {
    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("云游戏");
    }
}
