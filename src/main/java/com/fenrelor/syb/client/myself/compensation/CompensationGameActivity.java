package com.fenrelor.syb.client.myself.compensation;

import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 某个游戏的补偿
 */
public class CompensationGameActivity extends TextTitleBarActivity {
    public int gameId;

    @Override
    public void handleIntent(Intent intent) {
        gameId = intent.getIntExtra("extra_game_id", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("补偿");
    }
}
