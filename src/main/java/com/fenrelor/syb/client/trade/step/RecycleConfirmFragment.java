package com.fenrelor.syb.client.trade.step;

import android.os.Bundle;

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
        recycleOrderInfo = (RecycleOrderInfo) getArguments().getSerializable("extra_recycle_order");
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("确认回收");
    }
}
