package com.fenrelor.syb.client.myself.accountCancellation;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 注销成功
 */
public class ACSuccessFragment extends TextTitleBarFragment {
    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("注销成功");
    }
}
