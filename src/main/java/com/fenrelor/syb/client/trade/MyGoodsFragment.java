/*
 * Holds the arguments for the 我的商品 screen, read once in onCreate: the tab to select, a user id and
 * the extra_others flag. Its content view is an empty View.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 我买到的和我出售的子账户（extra_others 时为他人出售的）
 */
public class MyGoodsFragment extends TextTitleBarFragment {
    public int autoSelectTab;
    public int userId;
    public boolean isOthers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Absent keys read as 0, 0 and false, so by default tab 0 is selected and isOthers is
        // false.
        autoSelectTab = getArguments().getInt("auto_select_tab");
        userId = getArguments().getInt("extra_user_id");
        isOthers = getArguments().getBoolean("extra_others");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("我的商品");
    }
}
