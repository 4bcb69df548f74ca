/*
 * Keeps the task-upload state handed in through the fragment arguments. onCreate reads it once
 * into public fields. The content view is a bare empty View, and the title bar reads 上传截图.
 */
package com.fenrelor.syb.client.scorecenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.model.GameTaskChildAccountInfo;

import java.util.ArrayList;

import unnamed.TextToolbar;

/**
 * 上传任务截图
 */
public class GameTaskUploadFragment extends TextTitleBarFragment {
    public String message;
    public int leftOver;
    public ArrayList<GameTaskChildAccountInfo> childAccountInfos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set before onCreate. A missing key gives null for the string and
        // the list and 0 for the int. The list is cast without a check, so a value of another
        // Serializable type fails with ClassCastException here.
        message = getArguments().getString("extra_game_task_message");
        leftOver = getArguments().getInt("extra_game_task_misson_id");
        childAccountInfos = (ArrayList<GameTaskChildAccountInfo>) getArguments().getSerializable("extra_game_task_child_list");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("上传截图");
    }
}
