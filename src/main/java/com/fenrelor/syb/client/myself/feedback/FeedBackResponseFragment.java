package com.fenrelor.syb.client.myself.feedback;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 反馈回复
 */
public class FeedBackResponseFragment extends TextTitleBarFragment {
    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("反馈回复");
    }
}
