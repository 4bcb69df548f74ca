/*
 * Fragment titled 申诉成功 for one props order. onCreate keeps the order id from the arguments, and
 * the content is an empty View.
 */
package com.fenrelor.syb.client.trade.props;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.TextToolbar;

/**
 * 道具订单申诉已提交
 */
public class PropsAppealSuccessFragment extends TextTitleBarFragment {
    public String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when extra_order_id was not set; the arguments Bundle itself must exist or this
        // throws.
        orderId = getArguments().getString("extra_order_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("申诉成功");
    }
}
