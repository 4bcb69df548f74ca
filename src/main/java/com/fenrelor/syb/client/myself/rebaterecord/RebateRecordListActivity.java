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

import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.PropertyRef;
import unnamed.PropertyRefImpl;
import unnamed.RebatePagerAdapter;
import unnamed.ReflectionFactory;
import unnamed.TextToolbar;
import unnamed.ViewPagerAdapterInitializer;

/**
 * 返利记录列表页
 */

public final class RebateRecordListActivity extends TextTitleBarActivity{
    public static final PropertyRef[] delegatedProperties;
    /**
     * The adapter is built on the first getViewPagerAdapter call and reused afterwards.
     */
    public final LazyValue viewPagerAdapterDelegate = LazyFactory.create(new ViewPagerAdapterInitializer(this));
    public HashMap viewCache;

    @Override
    public void configTitleBar(@Nullable TextToolbar textToolbar) {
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
        // The layout must be set before initView looks up the pager and tab views.
        this.setContentView(R.layout.view_tab_vp);
        this.initView();
    }

    private final void initView() {
        // Tab order follows the status passed to each page: 1 申请中, 2 已发放, 3 未通过. So tab index =
        // status − 1.
        this.getViewPagerAdapter().addFragment(RebateRecordListFragment.Companion.newInstance(1), "申请中");
        this.getViewPagerAdapter().addFragment(RebateRecordListFragment.Companion.newInstance(2), "已发放");
        this.getViewPagerAdapter().addFragment(RebateRecordListFragment.Companion.newInstance(3), "未通过");
        ((ViewPagerFixed)this.findCachedViewById(R.id.view_pager)).setAdapter(this.getViewPagerAdapter());
        ((SlidingTabLayout)this.findCachedViewById(R.id.tab_layout)).setViewPager((ViewPagerFixed)this.findCachedViewById(R.id.view_pager));
        ((ViewPagerFixed)this.findCachedViewById(R.id.view_pager)).setOffscreenPageLimit(3);
        ((ViewPagerFixed)this.findCachedViewById(R.id.view_pager)).setCurrentItem(0);
    }

    private final RebatePagerAdapter getViewPagerAdapter() {
        LazyValue delegate = this.viewPagerAdapterDelegate;
        PropertyRef property = delegatedProperties[0];
        return (RebatePagerAdapter)delegate.getValue();
    }

    /**
     * Looks views up on the activity and caches them for the activity's lifetime unless the cache
     * is cleared.
     */
    public View findCachedViewById(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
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
        PropertyRefImpl propertyRef = new PropertyRefImpl(ReflectionFactory.classReference(RebateRecordListActivity.class), "viewPagerAdapter", "getViewPagerAdapter()Lcom/fenrelor/syb/client/myself/coupon/CouponListPagerAdapter;");
        ReflectionFactory.propertyReference(propertyRef);
        PropertyRef[] properties = new PropertyRef[]{propertyRef};
        delegatedProperties = properties;
    }
}
