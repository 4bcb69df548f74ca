/*
 * Hosts the new-games page. The range and the selected tab from the intent are stored, and the
 * base layout is used. The content fragment is always a fresh UpComingGameFragment, whatever those
 * extras hold.
 */
package com.fenrelor.syb.client.game;

import android.support.v4.app.Fragment;
import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 新游列表
 */
public class NewGameListActivity extends TextTitleBarActivity {
    public String rangeList;
    public int selectedTab;

    @Override
    public void handleIntent(Intent intent) {
        // This is null when the extra is absent; selected_tab falls back to 0.
        rangeList = intent.getStringExtra("new_game_list_range");
        selectedTab = intent.getIntExtra("selected_tab", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("新游");
    }

    @Override
    public Fragment onFragmentCreate() {
        return new UpComingGameFragment();
    }
}
