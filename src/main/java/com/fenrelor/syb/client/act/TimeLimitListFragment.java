/*
 * Placeholder page with no arguments that shows only an empty View under the text title bar titled
 * in configTitleBar.
 */
package com.fenrelor.syb.client.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 限时活动
 */
public class TimeLimitListFragment extends TextTitleBarFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("限时活动");
    }
}
