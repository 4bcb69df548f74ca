/*
 * Backs the recycle confirmation step, titled 确认回收. onCreate reads the order as a serialized
 * RecycleOrderInfo from extra_recycle_order. The body is an empty View.
 */
package com.fenrelor.syb.client.trade.step;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.model.RecycleOrderInfo;

import unnamed.TextToolbar;

/**
 * 确认回收
 */
public class RecycleConfirmFragment extends TextTitleBarFragment {
    public RecycleOrderInfo recycleOrderInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the extra to be a RecycleOrderInfo or absent. If it is absent, the field
        // is null.
        recycleOrderInfo = (RecycleOrderInfo) getArguments().getSerializable("extra_recycle_order");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("确认回收");
    }
}
