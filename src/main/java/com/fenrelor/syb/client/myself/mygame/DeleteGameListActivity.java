/*
 * Shows the delete-games screen: the base layout titled 删除游戏, with its body supplied by
 * onFragmentCreate as a DownLoadGameFragment.
 */
package com.fenrelor.syb.client.myself.mygame;

import android.support.v4.app.Fragment;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 删除游戏记录
 */
public class DeleteGameListActivity extends TextTitleBarActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("删除游戏");
    }

    @Override
    public Fragment onFragmentCreate() {
        return new DownLoadGameFragment();
    }
}
