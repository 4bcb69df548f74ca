/*
 * Placeholder detail page that reads extra_act_id from its arguments and shows only an empty View
 * under the text title bar.
 */
package com.fenrelor.syb.client.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
        // The arguments must be set; getInt gives 0 when extra_act_id is absent.
        actId = getArguments().getInt("extra_act_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("代金券详情");
    }
}
