/*
 * Titled screen on the shared base layout whose title comes from the extra_title Intent extra;
 * when that extra is absent, title stays null and null goes to setTitle.
 */
package com.fenrelor.syb.client.search;

import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 搜索结果的更多页，标题由调用方给出
 */
public class GameSearchMoreActivity extends TextTitleBarActivity {
    public String title;

    @Override
    public void handleIntent(Intent intent) {
        title = intent.getStringExtra("extra_title");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle(title);
    }
}
