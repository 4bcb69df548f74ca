/*
 * Toolbar base fixed to DefaultToolbar. createToolBar builds a new one on each call, and
 * initTitleBar hands it to the abstract configToolbar hook.
 */
package com.fenrelor.syb.app.toolbar.activity;

import unnamed.DefaultToolbar;

public abstract class CustomToolbarActivity extends BaseToolbarActivity<DefaultToolbar> {

    @Override
    public void initTitleBar() {

        // Returns the toolbar that initToolBar stored, or a fresh unattached one if the field is
        // still null.
        DefaultToolbar toolbar = getToolbar();
        configToolbar(toolbar);
    }

    public abstract void configToolbar(DefaultToolbar toolbar);

    @Override
    public DefaultToolbar createToolBar() {
        return new DefaultToolbar(this);
    }


}
