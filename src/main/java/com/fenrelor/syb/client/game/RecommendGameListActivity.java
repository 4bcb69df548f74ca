/*
 * Titles the recommended-games screen 推荐游戏 on the shared base layout and adds no content or
 * behaviour beyond that title.
 */
package com.fenrelor.syb.client.game;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 推荐游戏
 */
public class RecommendGameListActivity extends TextTitleBarActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("推荐游戏");
    }
}
