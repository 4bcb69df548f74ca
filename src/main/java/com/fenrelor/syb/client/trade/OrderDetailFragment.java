/*
 * Loads one order and renders it as plain text. onViewCreated shows a loading dialog and asks
 * ChildAccountApi for the order detail of inventoryId, passing an OrderDetailRequestCallback built
 * with this fragment. updateData stores the loaded detail and writes it into the TextView root.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.model.OrderDetailInfo;
import com.fenrelor.syb.model.OrderInfo;

import unnamed.ChildAccountApi;
import unnamed.DialogUtil;
import unnamed.OrderDetailRequestCallback;
import unnamed.ServiceLocator;
import unnamed.TextToolbar;

/**
 * 订单详情 of the inventory extra_inventory_id; updateData shows the loaded order: the account, its status and payment.
 */
public class OrderDetailFragment extends TextTitleBarFragment {
    public int inventoryId;
    public OrderDetailInfo orderDetailInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inventoryId = getArguments().getInt("extra_inventory_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root must be a TextView because updateData casts getView() to one.
        return new TextView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts only once the view exists, since updateData writes into getView().
        DialogUtil.showLoading(getActivity());
        ServiceLocator.get(ChildAccountApi.class).requestOrderDetail(inventoryId, new OrderDetailRequestCallback(this, this));
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("订单详情");
    }

    public void updateData(OrderDetailInfo orderDetailInfo) {
        this.orderDetailInfo = orderDetailInfo;
        // Builds four lines: the game title, then status, order id and amount with the pay type in
        // full-width brackets. An amount of 12 reads 实付：¥12 followed by the pay type. If the view
        // is already destroyed, getView() is null.
        OrderInfo order = orderDetailInfo.getOrderInfo();
        ((TextView) getView()).setText(orderDetailInfo.getTradeGameInfo().getTitle() + "\n订单状态：" + order.getStatusFriendly()
                + "\n订单号：" + order.getOrderID() + "\n实付：¥" + order.getAmountToPay() + "（" + order.getPayType() + "）");
    }
}
