/*
 * Builds a three-tab coupon pager: one CouponListFragment for each status 0, 1 and 2, wired to the
 * SlidingTabLayout. A CouponUnusedAmountListener is registered with EventCenter for this activity,
 * and then the user info is refreshed. On success the coupon count is broadcast to ICouponEvent
 * clients through onUnusedAmount.
 */
package com.fenrelor.syb.client.myself.coupon;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.manager.event.ICouponEvent;
import com.fenrelor.syb.model.UserExtraInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.flyco.tablayout.SlidingTabLayout;

import unnamed.CouponUnusedAmountListener;
import unnamed.RebatePagerAdapter;
import unnamed.ResultCallback;
import unnamed.ServiceLocator;
import unnamed.TextToolbar;
import unnamed.UserManager;

/**
 * 我的代金券: a tab a status (未使用, 已使用, 已过期), each listing the user's coupons. The first tab's title
 * carries the count of unused coupons, the one the user's extra info gives (as on the "Me" page).
 */
public class CouponListActivity extends TextTitleBarActivity {
    public SlidingTabLayout tabIndicator;

    @Override
    public int getLayoutId() {
        return R.layout.view_tab_vp;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("代金券");
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Tab order follows the status number, so each tab index equals the status passed to
        // newInstance; tab 0 is unused coupons.
        RebatePagerAdapter adapter = new RebatePagerAdapter(getSupportFragmentManager());
        adapter.addFragment(CouponListFragment.newInstance(0), getString(R.string.coupon_status_un_use));
        adapter.addFragment(CouponListFragment.newInstance(1), "已使用");
        adapter.addFragment(CouponListFragment.newInstance(2), "已过期");
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(adapter);
        tabIndicator = findViewById(R.id.tab_layout);
        tabIndicator.setViewPager(pager);
        // Registered before the refresh request is sent, so the handler is already in place when
        // the broadcast follows.
        EventCenter.addHandlerWithSource(this, new CouponUnusedAmountListener(this));
        ServiceLocator.get(UserManager.class).updateUserInfo(new ResultCallback(this) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                // Only code 0 counts as success; any other code sends no event.
                if (code == 0) EventCenter.notifyClients(ICouponEvent.class, "onUnusedAmount", ((UserExtraInfo) extra[0]).getCouponCount());
            }
        });
    }
}
