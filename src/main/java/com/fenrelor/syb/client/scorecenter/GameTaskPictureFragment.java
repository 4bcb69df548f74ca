package com.fenrelor.syb.client.scorecenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 游戏任务详情 (the task's pictures). hintView is hidden when its hide animation ends.
 */
public class GameTaskPictureFragment extends TextTitleBarFragment {
    public int detailId;
    public boolean isMissionId;
    public View hintView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailId = getArguments().getInt("extra_game_task_detail_id");
        isMissionId = getArguments().getBoolean("extra_game_task_is_missionid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("任务详情");
    }
}
