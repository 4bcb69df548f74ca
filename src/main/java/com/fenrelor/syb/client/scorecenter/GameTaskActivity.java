/*
 * Shows the game tasks: the base layout titled 游戏任务, with a GameTaskListFragment from
 * onFragmentCreate as its body.
 */
package com.fenrelor.syb.client.scorecenter;

import android.support.v4.app.Fragment;
import com.fenrelor.syb.client.act.GameTaskListFragment;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 游戏任务
 */
public class GameTaskActivity extends TextTitleBarActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("游戏任务");
    }

    @Override
    public Fragment onFragmentCreate() {
        return new GameTaskListFragment();
    }
}
