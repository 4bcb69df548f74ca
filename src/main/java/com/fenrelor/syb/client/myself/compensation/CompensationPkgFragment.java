/*
 * A title-bar fragment for a compensation gift pack. onCreate reads the content string from its
 * arguments, which therefore must be set, and the view is a bare View under the title 补偿礼包.
 */
package com.fenrelor.syb.client.myself.compensation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("补偿礼包");
    }
}
