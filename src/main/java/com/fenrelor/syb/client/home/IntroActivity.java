/*
 * A plain titled screen with the base layout and the title 介绍.
 */
package com.fenrelor.syb.client.home;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 介绍页
 */
public class IntroActivity extends TextTitleBarActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("介绍");
    }
}
