/*
 * Text-title-bar activity on the shared base layout that reads a game id, an order id and a bundle
 * id from its launching Intent and sets a fixed title.
 */
package com.fenrelor.syb.client.cg.control;

import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 云游戏详情
 */
public class CGDetailActivity extends TextTitleBarActivity {
    public int gameId;
    public String cloudGameOrderId;
    public String bundleId;

    @Override
    public void handleIntent(Intent intent) {
        // A missing extra leaves gameId at 0 and the two strings null.
        gameId = intent.getIntExtra("extra_game_id", 0);
        cloudGameOrderId = intent.getStringExtra("extra_could_game_order_id");
        bundleId = intent.getStringExtra("extra_game_bundle_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("云游戏详情");
    }
}
