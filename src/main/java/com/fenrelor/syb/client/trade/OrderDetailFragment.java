package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.model.OrderDetailInfo;

import unnamed.ChildAccountApi;
import unnamed.DialogUtil;
import unnamed.OrderDetailRequestCallback;
import unnamed.ServiceLocator;
import unnamed.TextToolbar;

/**
 * 订单详情 of the inventory extra_inventory_id; updateData takes the loaded order.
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
        return new View(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogUtil.showLoading(getActivity());
        ServiceLocator.get(ChildAccountApi.class).requestOrderDetail(inventoryId, new OrderDetailRequestCallback(this, this));
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("订单详情");
    }

    public void updateData(OrderDetailInfo orderDetailInfo) {
        this.orderDetailInfo = orderDetailInfo;
    }
}
