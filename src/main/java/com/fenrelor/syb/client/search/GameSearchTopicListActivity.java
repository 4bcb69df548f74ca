/*
 * Lists the topics passed in through the Intent, building the rows in code. handleIntent keeps the
 * parcelable topic list. onActivityCreate adds one padded TextView per topic to a vertical
 * LinearLayout and puts that layout into base_main_container.
 */
package com.fenrelor.syb.client.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.ArrayList;

import unnamed.DialogUtil;
import unnamed.TextToolbar;

/**
 * 搜索到的专题列表: a row per topic handed in; a row opens the topic.
 */
public class GameSearchTopicListActivity extends TextTitleBarActivity {
    public ArrayList<SpecialTopicInfo> topicList;

    @Override
    public void handleIntent(Intent intent) {
        // If the extra is missing, topicList is null and the for-each in onActivityCreate throws.
        // An empty list just shows no rows.
        topicList = intent.getParcelableArrayListExtra("extra_search_theme_list");
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        // 12dp is converted to pixels once and used for all four sides of every row.
        int padding = DialogUtil.dpToPx(this, 12);
        for (SpecialTopicInfo topic : topicList) {
            TextView row = new TextView(this);
            row.setPadding(padding, padding, padding, padding);
            row.setText(topic.getThemeName());
            // The lambda captures this loop's topic, so each row opens its own theme id. The fixed
            // string 搜索专题 goes as the third argument.
            row.setOnClickListener(v -> NavigationUtil.getInstance().toSpecialTopicDetail(this, topic.getThemeId(), "搜索专题"));
            rows.addView(row);
        }
        ((ViewGroup) findViewById(R.id.base_main_container)).addView(rows);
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
