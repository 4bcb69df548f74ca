package com.fenrelor.syb.client.myself;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.PatchInstallClickListener;
import unnamed.TextToolbar;

/**
 * 个人资料. Quick taps on the title bar report whether a patch file is on external storage.
 */
public class UserDetailInfoActivity extends TextTitleBarActivity {
    public final String TAG = "UserDetailInfoActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("个人资料");
        titleBar.getToolbarView().setOnClickListener(new PatchInstallClickListener(this));
    }
}
