/*
 * Appeal screen for one props order. onCreate copies the order id, title, url, merchant, delivery
 * day, price and count from the arguments. The content is a single 申诉须知 TextView whose click goes
 * to an AppealWebViewClickListener holding this fragment.
 */
package com.fenrelor.syb.client.trade.props;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.AppealWebViewClickListener;
import unnamed.TextToolbar;

/**
 * 订单申诉 for the props order extra_order_id, linking to the appeal rules page.
 */
public class PropsOrderAppealFragment extends TextTitleBarFragment {
    public String orderId;
    public String title;
    public String url;
    public String merchant;
    public int deliveryDay;
    public float price;
    public int num;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // args must be non-null. Absent keys give null strings, 0 for the ints and 0f for the
        // price.
        Bundle args = getArguments();
        orderId = args.getString("extra_order_id");
        title = args.getString("extra_title");
        url = args.getString("url");
        merchant = args.getString("merchant");
        deliveryDay = args.getInt("delivery_day");
        price = args.getFloat("price");
        num = args.getInt("num");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView appealView = new TextView(inflater.getContext());
        // The id lets this code-built view be found through R.id.props_appeal_rule.
        appealView.setId(R.id.props_appeal_rule);
        appealView.setText("申诉须知");
        // The listener gets the fragment, so it can read the fields copied in onCreate.
        appealView.setOnClickListener(new AppealWebViewClickListener(this));
        return appealView;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("订单申诉");
    }
}
