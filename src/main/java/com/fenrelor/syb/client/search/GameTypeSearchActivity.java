/*
 * Search results for one game type. The game_type extra titles the bar. game_type_id, 0 when
 * absent, filters the GameSearchList.
 */
package com.fenrelor.syb.client.search;

import android.support.v4.app.Fragment;
import unnamed.GameSearchList;
import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 按游戏类型搜索，标题为类型名
 */
public class GameTypeSearchActivity extends TextTitleBarActivity {
    public String gameType;
    public int gameTypeId;

    @Override
    public void handleIntent(Intent intent) {
        gameType = intent.getStringExtra("game_type");
        gameTypeId = intent.getIntExtra("game_type_id", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle(gameType);
    }

    @Override
    public Fragment onFragmentCreate() {
        // Passes a null keyword with the type id, where GameSearchActivity passes a keyword with
        // type 0.
        return GameSearchList.newInstance(null, gameTypeId);
    }
}
