/*
 * Shows two swipeable tabs, BT games and H5 games, both served by BTH5CateMoreFragment and told
 * apart by the "extra_str_label" argument. The tab to open first is read from the intent in
 * handleIntent and applied once the pager and the toolbar tabs are wired in onActivityCreate.
 */
package com.fenrelor.syb.client.cate.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.fenrelor.syb.app.toolbar.activity.TabTitleBarActivity;
import com.fenrelor.syb.model.PagerInfo;
import com.xiyue.ayzw.R;

import unnamed.CateMorePagerAdapter;
import unnamed.TabToolbar;

/**
 * 包含bt游戏、h5游戏的页面
 */
public class BTH5Activity extends TabTitleBarActivity {

    public ViewPager viewPager;

    /**
     * 选择的tab
     * 0 - bt游戏
     * 1 - h5游戏
     */
    public int selectedTab;

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Defaults to the BT tab when the extra is absent.
        selectedTab = intent.getIntExtra("extra_select_tab", 0);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        viewPager = (ViewPager) findViewById(R.id.item_pager);
        CateMorePagerAdapter pagerAdapter = new CateMorePagerAdapter(getSupportFragmentManager());
        Bundle args = new Bundle();
        args.putString("extra_str_label", "BT");
        pagerAdapter.addPage(new PagerInfo(BTH5CateMoreFragment.class.getName(), "BT游戏", args));
        // A fresh bundle is used so the two pages do not share one argument object.
        args = new Bundle();
        args.putString("extra_str_label", "H5");
        pagerAdapter.addPage(new PagerInfo(BTH5CateMoreFragment.class.getName(), "H5游戏", args));
        viewPager.setAdapter(pagerAdapter);
        // The toolbar's tab strip is bound after the pager has its adapter.
        getToolbar().setViewPager(viewPager);
        // Only 0 and 1 match a page, since exactly two pages are added.
        viewPager.setCurrentItem(selectedTab);
    }

    @Override
    public int getLayoutId() {
        return com.fenrelor.syb.R.layout.view_pager;
    }

    @Override
    public void configTitleBar(TabToolbar titleBar) {

    }

    @Override
    public void onNavIconClick() {
        super.onNavIconClick();
    }
}
