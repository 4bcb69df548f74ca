package com.fenrelor.syb.client.myself.coupon;

import android.os.Bundle;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.util.base.EventCenter;
import com.flyco.tablayout.SlidingTabLayout;

import unnamed.CouponUnusedAmountListener;
import unnamed.TextToolbar;

/**
 * 我的代金券. The first tab's title carries the count of unused coupons (no tabs yet, so
 * tabIndicator stays null).
 */
public class CouponListActivity extends TextTitleBarActivity {
    public SlidingTabLayout tabIndicator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("代金券");
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        EventCenter.addHandlerWithSource(this, new CouponUnusedAmountListener(this));
    }
}
