/*
 * Hosts the anchor toolkit screen: a view pager with a message list page and a bulk-send page,
 * linked to the toolbar's tabs. handleIntent stores the requested tab index, and initView later
 * builds the pages and opens that tab. Views are looked up through a small id-keyed cache that
 * clearFindViewByIdCache empties.
 */
package com.fenrelor.syb.client.kits;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TabTitleBarActivity;
import com.fenrelor.syb.client.kits.bulksend.BulkSendFragment;
import com.fenrelor.syb.client.kits.chat.MessageListFragment;
import com.fenrelor.syb.model.PagerInfo;
import com.fenrelor.syb.widget.ViewPagerFixed;

import java.util.HashMap;
import java.util.Objects;

import unnamed.TabPagerAdapter;

/**
 * 主播工具箱
 */

public final class AnchorKitsActivity extends TabTitleBarActivity {
    /**
     * Tab index opened by initView: 0 is the message list and 1 is bulk send. It stays 0 unless
     * handleIntent has set it before initView runs.
     */
    public int selectedTab;
    /**
     * Maps a view id to the View found for it. It is created on first lookup.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.view_pager;
    }

    /**
     * Page order sets tab order, so this order must match the indices that selectedTab uses.
     */
    private void initPager(@NonNull TabPagerAdapter adapter) {
        PagerInfo messageFragment = new PagerInfo();
        messageFragment.pagerFragment = new MessageListFragment();
        messageFragment.pagerTitle = "消息";
        adapter.addPager(messageFragment);
        adapter.addPager(new PagerInfo(new BulkSendFragment(), "批量发送"));
    }

    private void initView() {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        initPager(adapter);
        ((ViewPagerFixed) findCachedViewById(R.id.item_pager)).setAdapter(adapter);
        // The adapter must already be set here, because the toolbar builds its tabs from the
        // pager's pages.
        getToolbar().setupWithViewPager((ViewPagerFixed) findCachedViewById(R.id.item_pager));
        ((ViewPagerFixed) findCachedViewById(R.id.item_pager)).setCurrentItem(selectedTab);
    }

    @Override
    public void handleIntent(@Nullable Intent intent) {
        super.handleIntent(intent);
        // Throws NullPointerException on a null intent. A missing extra falls back to tab 0.
        selectedTab = Objects.requireNonNull(intent).getIntExtra("extra_select_tab", 0);
    }

    @Override
    public boolean isShowFloatView() {
        return false;
    }

    @Override
    public void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        initView();
    }

    @Override
    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        // A null result means either not cached or cached as null. Both cases do a fresh
        // findViewById.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
