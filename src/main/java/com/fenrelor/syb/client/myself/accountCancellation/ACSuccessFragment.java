/*
 * Shows the account-cancellation success page: the title bar reads 注销成功 above a bare View created
 * from the inflater's context.
 */
package com.fenrelor.syb.client.myself.accountCancellation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 注销成功
 */
public class ACSuccessFragment extends TextTitleBarFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("注销成功");
    }
}
