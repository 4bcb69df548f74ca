package com.fenrelor.syb.client.credit;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 积分奖品
 */
public class PrizeCreditsListFragment extends TextTitleBarFragment {
    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("积分奖品");
    }
}
