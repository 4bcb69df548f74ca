package com.fenrelor.syb.client.act;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 代金券活动
 */
public class CouponActListFragment extends TextTitleBarFragment {
    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("代金券活动");
    }
}
