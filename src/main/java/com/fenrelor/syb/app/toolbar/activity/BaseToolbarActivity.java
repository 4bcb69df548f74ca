/*
 * Generic activity base that builds a toolbar of type T in initToolBar through createToolBar. It
 * registers itself as the toolbar's menu listener and adds the toolbar view, plus an optional
 * divider, to contentWrapper. Each setContentView overload then calls initTitleBar, so subclasses
 * configure the toolbar after the content is set.
 */
package com.fenrelor.syb.app.toolbar.activity;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.app.toolbar.menu.MenuView;

import unnamed.BaseToolbar;
import unnamed.MenuItem;

public abstract class BaseToolbarActivity<T extends BaseToolbar> extends BaseActivity implements MenuView.MenuItemClickListener {
    public T toolbar;

    public abstract void initTitleBar();

    public abstract T createToolBar();

    /**
     * While the field is null, each call builds a new toolbar without storing it; only initToolBar
     * assigns the field.
     */
    public T getToolbar() {
        if (toolbar == null) {
            return createToolBar();
        }
        return toolbar;
    }

    public boolean hasTitleBarDivider() {
        return false;
    }

    public void hideTitleBar() {
        if (toolbar != null) {
            toolbar.getToolbarView().setVisibility(View.GONE);
        }
    }

    @Override
    public void initToolBar() {
       toolbar = createToolBar();
       // A subclass returns null from createToolBar to get no toolbar. This skips the listener and
       // the views and leaves the field null, so showTitleBar and hideTitleBar then do nothing.
       if (toolbar == null) {
           return;
       }
        toolbar.setMenuItemClickListener(this);
        // The toolbar view is added before the divider, so the divider follows it in
        // contentWrapper.
        contentWrapper.addView(toolbar.getToolbarView(), toolbar.getToolbarLayoutParams());
        if (hasTitleBarDivider()) {
            contentWrapper.addView(toolbar.getDividerView());
        }
    }

    @Override
    public void onMenuItemClick(int viewId, MenuItem menuItem, View view) {}

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        initTitleBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initTitleBar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initTitleBar();
    }

    /**
     * Needs initToolBar to have produced a non-null toolbar.
     */
    public void setTitleGravity(int gravity) {
        toolbar.setTitleGravity(gravity);
    }

    public void showTitleBar() {
        if (toolbar != null) {
            toolbar.getToolbarView().setVisibility(View.VISIBLE);
        }
    }
}
