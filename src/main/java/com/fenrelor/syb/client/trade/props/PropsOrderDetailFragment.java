/*
 * Shows a props order's detail as a single 确认收货 button under the title 订单详情. onCreate copies the
 * order id, the merchant hint flag and the merchant id from the arguments. A tap wraps the stored
 * order id in a new OrderInfo and opens ConfirmReceiptAction for it, with this fragment as the
 * host.
 */
package com.fenrelor.syb.client.trade.props;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.model.OrderInfo;

import unnamed.ConfirmReceiptAction;
import unnamed.TextToolbar;

/**
 * 道具订单详情
 */
public class PropsOrderDetailFragment extends TextTitleBarFragment {
    public String orderId;
    public boolean openMerchantHint;
    public String merchantId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set before the fragment is created. A missing key reads as null
        // for the strings and false for the boolean.
        orderId = getArguments().getString("extra_order_id");
        openMerchantHint = getArguments().getBoolean("extra_open_merchant_hint");
        merchantId = getArguments().getString("merchant_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button receiptButton = new Button(inflater.getContext());
        receiptButton.setText("确认收货");
        receiptButton.setOnClickListener(v -> {
            // A fresh OrderInfo is built on each tap and only orderID is filled, so every other
            // field keeps its default. The click reads orderId at that moment, not at view
            // creation.
            OrderInfo order = new OrderInfo();
            order.orderID = orderId;
            new ConfirmReceiptAction(this, order).show();
        });
        return receiptButton;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("订单详情");
    }
}
