/*
 * Success screen for confirming receipt of one props order. The whole content is a single 返回首页
 * button built in code, whose clicks go to a PropsReceiptHomeClickListener holding this fragment.
 * onCreate keeps the order id from the arguments.
 */
package com.fenrelor.syb.client.trade.props;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.PropsReceiptHomeClickListener;
import unnamed.TextToolbar;

/**
 * 确认收货成功 of the props order extra_order_id, with a way back to home.
 */
public class PropsConfirmReceiptSuccessFragment extends TextTitleBarFragment {
    public String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getArguments().getString("extra_order_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button homeButton = new Button(inflater.getContext());
        // The id makes the code-built button reachable through R.id.props_home_btn.
        homeButton.setId(R.id.props_home_btn);
        homeButton.setText("返回首页");
        // The listener gets the fragment rather than a plain lambda, so it can reach the
        // fragment's state such as orderId.
        homeButton.setOnClickListener(new PropsReceiptHomeClickListener(this));
        return homeButton;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("确认收货成功");
    }
}
