/*
 * Shows the task detail screen titled 任务详情 on the base layout. It reads the detail id (0 when
 * missing) and the from-detail flag (false when missing) from its intent.
 */
package com.fenrelor.syb.client.scorecenter;

import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 游戏任务详情
 */
public class GameTaskDetailActivity extends TextTitleBarActivity {
    public int userGameStatusLogId;
    public boolean isFromDetail;

    @Override
    public void handleIntent(Intent intent) {
        userGameStatusLogId = intent.getIntExtra("extra_game_task_detail_id", 0);
        isFromDetail = intent.getBooleanExtra("extra_game_task_detail", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("任务详情");
    }
}
