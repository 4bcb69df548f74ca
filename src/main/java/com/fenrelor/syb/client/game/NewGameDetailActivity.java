package com.fenrelor.syb.client.game;

import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 新游详情
 */
public class NewGameDetailActivity extends TextTitleBarActivity {
    public int gameId;
    public boolean setFollowGame;
    public String fromPageName;

    @Override
    public void handleIntent(Intent intent) {
        gameId = intent.getIntExtra("extra_game_id", 0);
        setFollowGame = intent.getBooleanExtra("extra_set_follow_game", false);
        fromPageName = intent.getStringExtra("extra_from_page_game");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("游戏详情");
    }
}
