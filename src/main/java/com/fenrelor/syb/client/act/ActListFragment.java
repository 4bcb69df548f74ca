/*
 * Placeholder list page that reads key_type from its arguments and shows only an empty View under
 * the text title bar.
 */
package com.fenrelor.syb.client.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 活动列表（key_type 1 为周末活动）
 */
public class ActListFragment extends TextTitleBarFragment {
    public int keyType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set; getInt returns 0 when key_type is absent.
        keyType = getArguments().getInt("key_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("活动");
    }
}
