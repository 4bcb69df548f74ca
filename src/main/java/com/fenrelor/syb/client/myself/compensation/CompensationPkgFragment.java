package com.fenrelor.syb.client.myself.compensation;

import android.os.Bundle;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 补偿礼包
 */
public class CompensationPkgFragment extends TextTitleBarFragment {
    public String content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = getArguments().getString("content");
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("补偿礼包");
    }
}
