/*
 * Shows the cloud-game time screen: the shared base layout with 云游戏时长 as the title bar text.
 */
package com.fenrelor.syb.client.myself.cloudgame;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 云游戏时长
 */
public class CGTimeActivity extends TextTitleBarActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("云游戏时长");
    }
}
