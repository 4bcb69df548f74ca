/*
 * createToolBar returns a TStyleToolbar, which is a TextToolbar, so every inherited text-toolbar
 * method still applies.
 */
package com.fenrelor.syb.app.toolbar.activity;

import unnamed.TStyleToolbar;
import unnamed.TextToolbar;

/**
 * 续接[TextTitleBarActivity]，使用带T字的ToolBar
 */
public abstract class TextTitleBarWithTStyleActivity extends TextTitleBarActivity {
    @Override
    public TextToolbar createToolBar() {
        return new TStyleToolbar(this);
    }
}
