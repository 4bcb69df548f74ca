package com.fenrelor.syb.client.act;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 限时活动
 */
public class TimeLimitListFragment extends TextTitleBarFragment {
    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("限时活动");
    }
}
