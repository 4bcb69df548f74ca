/*
 * Reads the mode from the intent and titles the screen to match it.
 */
package com.fenrelor.syb.client.myself;

import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 找回登录密码（activityType 0）或支付密码（1）
 */
public class ForgetPasswordActivity extends TextTitleBarActivity {
    public int activityType;
    public boolean logined;

    @Override
    public void handleIntent(Intent intent) {
        activityType = intent.getIntExtra("activityType", 0);
        // logined defaults to false when the extra is absent.
        logined = intent.getBooleanExtra("logined", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        // Any activityType other than 1 gets the login-password title.
        titleBar.setTitle(activityType == 1 ? "忘记支付密码" : "忘记密码");
    }
}
