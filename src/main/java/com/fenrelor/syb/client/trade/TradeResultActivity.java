/*
 * Trade result screen on the shared base layout. handleIntent keeps the game bundle id (null if
 * absent) and the game id (0 if absent), and the bar reads 交易结果.
 */
package com.fenrelor.syb.client.trade;

import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 交易结果
 */
public class TradeResultActivity extends TextTitleBarActivity {
    public String bundleId;
    public int gameId;

    @Override
    public void handleIntent(Intent intent) {
        bundleId = intent.getStringExtra("extra_game_bundle_id");
        gameId = intent.getIntExtra("extra_game_id", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("交易结果");
    }
}
