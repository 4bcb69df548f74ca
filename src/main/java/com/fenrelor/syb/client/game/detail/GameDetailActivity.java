/*
 * Hosts a game's detail under 游戏详情. Six intent extras are stored, and the content is a
 * GameWelfarePage made from the game id alone. The tracking names, the H5 flag, the default tab
 * and the auto-download flag stay on the activity and do not reach that page.
 */
package com.fenrelor.syb.client.game.detail;

import android.support.v4.app.Fragment;
import unnamed.GameWelfarePage;
import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 游戏详情
 */
public class GameDetailActivity extends TextTitleBarActivity {
    public int gameId;
    public String trackEventPageName;
    public String trackEventName;
    public boolean isH5Game;
    public int defaultTabIndex;
    public boolean autoDownload;

    @Override
    public void handleIntent(Intent intent) {
        // A missing id reads as 0, missing flags as false and a missing tab index as 0.
        gameId = intent.getIntExtra("extra_game_id", 0);
        trackEventPageName = intent.getStringExtra("extra_track_event_page_name");
        trackEventName = intent.getStringExtra("extra_track_event_name");
        isH5Game = intent.getBooleanExtra("extra_is_h5_game_type", false);
        defaultTabIndex = intent.getIntExtra("extra_game_detail_tab", 0);
        autoDownload = intent.getBooleanExtra("extra_game_detail_auto_download", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("游戏详情");
    }

    @Override
    public Fragment onFragmentCreate() {
        return GameWelfarePage.newInstance(gameId);
    }
}
