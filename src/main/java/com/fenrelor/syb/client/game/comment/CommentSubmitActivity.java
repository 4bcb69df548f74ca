/*
 * Opens the comment-posting screen under 发表评论 on the base layout and keeps the game's name and id
 * from the intent.
 */
package com.fenrelor.syb.client.game.comment;

import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 发表评论
 */
public class CommentSubmitActivity extends TextTitleBarActivity {
    public String gameName;
    public int gameId;

    @Override
    public void handleIntent(Intent intent) {
        gameName = intent.getStringExtra("extra_game_name");
        // A missing id reads as 0, and a missing name as null.
        gameId = intent.getIntExtra("extra_game_id", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("发表评论");
    }
}
