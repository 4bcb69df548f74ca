package com.fenrelor.syb.client.search;

import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.SpecialTopicInfo;

import java.util.ArrayList;

import unnamed.TextToolbar;

/**
 * 搜索到的专题列表
 */
public class GameSearchTopicListActivity extends TextTitleBarActivity {
    public ArrayList<SpecialTopicInfo> topicList;

    @Override
    public void handleIntent(Intent intent) {
        topicList = intent.getParcelableArrayListExtra("extra_search_theme_list");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("专题");
    }
}
