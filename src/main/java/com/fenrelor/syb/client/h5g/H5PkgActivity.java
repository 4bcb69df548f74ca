/*
 * Titles an H5 game's gift-package screen 礼包 on the base layout and keeps the game id and the
 * requested orientation from the intent.
 */
package com.fenrelor.syb.client.h5g;

import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * H5游戏礼包
 */
public class H5PkgActivity extends TextTitleBarActivity {
    public int gameId;
    public int orientation;

    @Override
    public void handleIntent(Intent intent) {
        gameId = intent.getIntExtra("extra_game_id", 0);
        // A missing orientation reads as 0, as does a missing game id.
        orientation = intent.getIntExtra("extra_activity_orientation", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("礼包");
    }
}
