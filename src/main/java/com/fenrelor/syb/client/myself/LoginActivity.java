package com.fenrelor.syb.client.myself;

import android.content.Intent;
import android.os.Bundle;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 登录. After a successful login LoginResultCallback finishes this screen (finishOnSuccess) or
 * replays the gated NavigationUtil method named navigationMethod with navigationParams.
 */
public class LoginActivity extends TextTitleBarActivity {
    public boolean finishOnSuccess;
    public String navigationMethod;
    /**
     * This screen followed by the gated method's own arguments (the replay takes the first as its
     * Context), or null when the method takes only a Context.
     */
    public Object[] navigationParams;
    public int gameYunId;

    @Override
    public void handleIntent(Intent intent) {
        finishOnSuccess = intent.getBooleanExtra("backToLastActivity", false);
        gameYunId = intent.getIntExtra("extra_gameyun_id", 0);
        navigationMethod = intent.getStringExtra("targetMethod");
        Bundle args = intent.getBundleExtra("methodParams");
        Object[] params = args == null ? null : (Object[]) args.getSerializable("methodParams");
        if (params == null || params.length == 0) {
            navigationParams = null;
        } else {
            navigationParams = new Object[params.length + 1];
            navigationParams[0] = this;
            System.arraycopy(params, 0, navigationParams, 1, params.length);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("登录");
    }
}
