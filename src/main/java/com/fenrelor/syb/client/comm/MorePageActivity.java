/*
 * Text-title-bar activity on the shared base layout whose title and provider type come from the
 * launching Intent.
 */
package com.fenrelor.syb.client.comm;

import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 更多列表，标题和数据来源由调用方给出
 */
public class MorePageActivity extends TextTitleBarActivity {
    public String title;
    public int providerType;

    @Override
    public void handleIntent(Intent intent) {
        // A missing extra_title gives a null title, which configTitleBar passes on as is; a
        // missing provider type gives 0.
        title = intent.getStringExtra("extra_title");
        providerType = intent.getIntExtra("extra_provider_type", 0);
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
