/*
 * Shows one comment's detail under 评论详情 through a CommentPresenter.Page built from the comment id
 * in the intent. The game id and the GameInfo extras are kept on the activity and are not passed
 * to the page.
 */
package com.fenrelor.syb.client.game.comment;

import android.support.v4.app.Fragment;
import unnamed.CommentPresenter;
import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.GameInfo;

import unnamed.TextToolbar;

/**
 * 评论详情
 */
public class CommentDetailActivity extends TextTitleBarActivity {
    public int gameId;
    public long commentId;
    public GameInfo gameInfo;

    @Override
    public void handleIntent(Intent intent) {
        gameId = intent.getIntExtra("extra_comment_detail_gameId", 0);
        // A missing id reads as 0.
        commentId = intent.getLongExtra("extra_comment_detail_id", 0);
        // This is null when the extra is absent; the cast expects a GameInfo.
        gameInfo = (GameInfo) intent.getSerializableExtra("extra_game_info");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("评论详情");
    }

    @Override
    public Fragment onFragmentCreate() {
        return CommentPresenter.Page.newInstance(commentId);
    }
}
