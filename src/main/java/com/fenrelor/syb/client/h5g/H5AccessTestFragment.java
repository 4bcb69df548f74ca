/*
 * Gives the H5 access-test screen its title bar over a blank View, so nothing shows beneath the
 * title.
 */
package com.fenrelor.syb.client.h5g;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * H5游戏访问测试
 */
public class H5AccessTestFragment extends TextTitleBarFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new empty View is made on every call, and no data is loaded.
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("H5访问测试");
    }
}
