package com.fenrelor.syb.client.search;

import android.support.v4.app.Fragment;
import unnamed.GameSearchList;
import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 游戏搜索
 */
public class GameSearchActivity extends TextTitleBarActivity {
    public String searchKeyword;

    @Override
    public void handleIntent(Intent intent) {
        searchKeyword = intent.getStringExtra("search_key_word");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("搜索");
    }

    @Override
    public Fragment onFragmentCreate() {
        return GameSearchList.newInstance(searchKeyword, 0);
    }
}
