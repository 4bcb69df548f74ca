package com.fenrelor.syb.client.game;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 专题列表
 */
public class SpecialTopicListFragment extends TextTitleBarFragment {
    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("专题");
    }
}
