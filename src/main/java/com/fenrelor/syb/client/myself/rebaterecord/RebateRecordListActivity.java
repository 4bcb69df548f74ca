/*
 * Shows rebate records in three tabs under a sliding tab bar. onActivityCreate sets the
 * view_tab_vp layout and then runs initView. initView adds three RebateRecordListFragment pages,
 * built with 1, 2 and 3, to a RebatePagerAdapter and attaches the adapter to the pager and the tab
 * layout. The adapter is created on first access through a Kotlin Lazy delegate, and views come
 * from a per-activity id cache.
 */
package com.fenrelor.syb.client.myself.rebaterecord;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.widget.ViewPagerFixed;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import unnamed.RebatePagerAdapter;
import unnamed.TextToolbar;
import unnamed.ViewPagerAdapterInitializer;

/**
 * 返利记录列表页
 */

public final class RebateRecordListActivity extends TextTitleBarActivity{
    /**
     * Holds the Kotlin property reference for the lazily delegated adapter; it is filled in the
     * static block.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * ViewPagerAdapterInitializer is run once, on the first getValue call, to build the adapter.
     */
    public final Lazy viewPagerAdapterDelegate = LazyKt.lazy(new ViewPagerAdapterInitializer(this));
    public HashMap viewCache;

    @Override
    public void configTitleBar(@Nullable TextToolbar textToolbar) {
        // textToolbar is checked for null separately before setting the title and before setting
        // the gravity.
        if(textToolbar != null) {
            textToolbar.setTitle("返利记录");
        }

        if(textToolbar != null) {
            textToolbar.setGravity(Gravity.CENTER);
        }

    }

    @Override
    public void onActivityCreate(@Nullable Bundle savedInstance) {
        super.onActivityCreate(savedInstance);
        // The layout must be set before initView, because initView looks up view_pager and
        // tab_layout.
        this.setContentView(R.layout.view_tab_vp);
        this.initView();
    }

    private final void initView() {
        // Each tab title is paired with the integer passed to newInstance: 1 "申请中", 2 "已发放", 3
        // "未通过".
        this.getViewPagerAdapter().addFragment(RebateRecordListFragment.Companion.newInstance(1), "申请中");
        this.getViewPagerAdapter().addFragment(RebateRecordListFragment.Companion.newInstance(2), "已发放");
        this.getViewPagerAdapter().addFragment(RebateRecordListFragment.Companion.newInstance(3), "未通过");
        ((ViewPagerFixed)this.findCachedViewById(R.id.view_pager)).setAdapter(this.getViewPagerAdapter());
        ((SlidingTabLayout)this.findCachedViewById(R.id.tab_layout)).setViewPager((ViewPagerFixed)this.findCachedViewById(R.id.view_pager));
        ((ViewPagerFixed)this.findCachedViewById(R.id.view_pager)).setOffscreenPageLimit(3);
        ((ViewPagerFixed)this.findCachedViewById(R.id.view_pager)).setCurrentItem(0);
    }

    private final RebatePagerAdapter getViewPagerAdapter() {
        Lazy delegate = this.viewPagerAdapterDelegate;
        KProperty property = delegatedProperties[0];
        // The first call creates the adapter, and later calls return the same instance.
        return (RebatePagerAdapter)delegate.getValue();
    }

    public View findCachedViewById(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            // Uses the activity's own findViewById, so there is no root view to check as in the
            // fragments. A null result is cached too.
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public void clearFindViewByIdCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    static {
        // Builds the property reference stored in delegatedProperties and registers it with
        // Reflection.
        PropertyReference1Impl propertyRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RebateRecordListActivity.class), "viewPagerAdapter", "getViewPagerAdapter()Lcom/fenrelor/syb/client/myself/coupon/CouponListPagerAdapter;");
        Reflection.property1(propertyRef);
        KProperty[] properties = new KProperty[]{propertyRef};
        delegatedProperties = properties;
    }
}
