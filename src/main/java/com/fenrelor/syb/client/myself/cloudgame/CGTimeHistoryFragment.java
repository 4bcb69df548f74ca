package com.fenrelor.syb.client.myself.cloudgame;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 云游戏时长记录
 */
public class CGTimeHistoryFragment extends TextTitleBarFragment {
    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("时长记录");
    }
}
