package com.fenrelor.syb.client.h5g;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * H5游戏访问测试
 */
public class H5AccessTestFragment extends TextTitleBarFragment {
    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("H5访问测试");
    }
}
