/*
 * Toolbar base fixed to WebToolbar. initTitleBar installs a WebNavClickListener on the nav icon,
 * then lets the subclass configure the toolbar through configTitleBar; onClickNavBack is an empty
 * hook.
 */
package com.fenrelor.syb.app.toolbar.activity;

import unnamed.WebNavClickListener;
import unnamed.WebToolbar;

/**
 * web界面为自定义的ToolBar
 */
public abstract class WebViewActivity extends BaseToolbarActivity<WebToolbar> {
    public abstract void configTitleBar(WebToolbar titleBar);

    public void onClickNavBack() {}

    @Override
    public void initTitleBar() {
        toolbar.setNavIconOnClickListener(new WebNavClickListener(this));
        configTitleBar(toolbar);
    }

    @Override
    public WebToolbar createToolBar() {
        return new WebToolbar(this);
    }
}
