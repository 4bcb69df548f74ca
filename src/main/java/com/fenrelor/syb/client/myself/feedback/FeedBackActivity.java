/*
 * Shows the feedback form: activity_feedback is inflated into the base container and wrapped in a
 * FeedbackPanel. The panel's submit listener is a FeedbackCallback holding that same panel.
 */
package com.fenrelor.syb.client.myself.feedback;

import android.os.Bundle;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.FeedbackCallback;
import unnamed.FeedbackPanel;
import unnamed.TextToolbar;

/**
 * 意见反馈
 */
public class FeedBackActivity extends TextTitleBarActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("意见反馈");
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        FeedbackPanel panel = new FeedbackPanel(this, getLayoutInflater().inflate(R.layout.activity_feedback,
                (ViewGroup) findViewById(R.id.base_main_container), true));
        // Set after the panel is built because the callback needs the panel itself.
        panel.onSubmitListener = new FeedbackCallback(panel);
    }
}
