package com.fenrelor.syb.client.act;

import android.os.Bundle;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 代金券活动详情
 */
public class CouponDetailFragment extends TextTitleBarFragment {
    public int actId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actId = getArguments().getInt("extra_act_id");
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("代金券详情");
    }
}
