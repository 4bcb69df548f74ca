/*
 * Toolbar base fixed to TabToolbar. initTitleBar installs a TabNavClickListener on the nav icon
 * and then calls configTitleBar. findCachedViewById memoises findViewById results by id until
 * clearFindViewByIdCache.
 */
package com.fenrelor.syb.app.toolbar.activity;

import android.view.View;

import java.util.HashMap;

import unnamed.TabNavClickListener;
import unnamed.TabToolbar;

public abstract class TabTitleBarActivity extends BaseToolbarActivity<TabToolbar> {
    public HashMap viewCache;

    public void configTitleBar(TabToolbar titleBar) {}

    public void onNavIconClick() {}

    public final void setNavIconOnClickListener(View.OnClickListener clickListener) {
        toolbar.setNavIconOnClickListener(clickListener);
    }

    @Override
    public void initTitleBar() {
        // Needs initToolBar to have set toolbar before setContentView triggers this.
        setNavIconOnClickListener(new TabNavClickListener(this));

        configTitleBar(toolbar);
    }

    @Override
    public TabToolbar createToolBar() {
        return new TabToolbar(this);
    }

    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // The int id is boxed to an Integer key. A null lookup result is stored too, but because
        // get then returns null, the view is searched again on the next call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
