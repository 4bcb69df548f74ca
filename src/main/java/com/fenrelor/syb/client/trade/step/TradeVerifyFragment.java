package com.fenrelor.syb.client.trade.step;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 交易前的安全验证
 */
public class TradeVerifyFragment extends TextTitleBarFragment {
    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("安全验证");
    }
}
