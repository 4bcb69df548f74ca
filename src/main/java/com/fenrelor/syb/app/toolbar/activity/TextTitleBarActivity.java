/*
 * Toolbar base fixed to TextToolbar, whose methods mostly forward straight to the toolbar field,
 * so they need initToolBar to have set it. initTitleBar installs a TextNavClickListener on the nav
 * icon before handing the toolbar to the abstract configTitleBar.
 */
package com.fenrelor.syb.app.toolbar.activity;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;

import java.util.List;

import unnamed.MenuItem;
import unnamed.TextNavClickListener;
import unnamed.TextToolbar;

public abstract class TextTitleBarActivity extends BaseToolbarActivity<TextToolbar> {

    public abstract void configTitleBar(TextToolbar titleBar);

    public void onNavIconClick() {

    }

    public void setNavIconOnClickListener(View.OnClickListener clickListener) {
        toolbar.setNavIconOnClickListener(clickListener);
    }

    /**
     * Routes the title to the toolbar instead of the default activity title. The resource-id
     * overload resolves the text with getText and lands here.
     */
    @Override
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    public void setTitle(@StringRes int title) {
        setTitle(getText(title));
    }

    public void setNavIcon(@DrawableRes int resId) {
        toolbar.setNavIcon(resId);
    }

    public void setRightButtonIcon(@DrawableRes int resId) {
        toolbar.setRightButtonIcon(resId);
    }

    public void setRightButtonText(CharSequence rightButtonText) {
        toolbar.setRightButtonText(rightButtonText);
    }


    public void setMenuPopup(List<MenuItem> menu) {
        toolbar.setMenuPopup(menu);
    }


    public void setMenuPopup(int menuRes, List<MenuItem> menu) {
        toolbar.setMenuPopup(menuRes, menu);
    }

    public void setToolbarBackgroundResource(@DrawableRes int resid) {
         toolbar.setToolbarBackgroundResource(resid);
    }

    @Override
    public void initTitleBar() {
        setNavIconOnClickListener(new TextNavClickListener(this));
        // Runs after the default nav listener is set, so configTitleBar can replace it through
        // setNavIconOnClickListener.
        configTitleBar(toolbar);
    }

    @Override
    public void onMenuItemClick(int position, MenuItem item, View view) {
        super.onMenuItemClick(position, item, view);
    }

    public void setRightButtonEnable(boolean enable) {
        toolbar.setRightButtonEnable(enable);
    }

    @Override
    public TextToolbar createToolBar() {
        return new TextToolbar(this);
    }
}
