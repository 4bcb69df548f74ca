/*
 * Shows the signed-in user's nick name as a tappable text view in the base container. A tap opens
 * the nick-name editor with the title 修改昵称 and request code 1. When that screen returns RESULT_OK,
 * onActivityResult puts the returned extra_content into the same view. The title bar's click
 * listener is a PatchInstallClickListener bound to this activity.
 */
package com.fenrelor.syb.client.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.util.NavigationUtil;

import unnamed.PatchInstallClickListener;
import unnamed.ServiceLocator;
import unnamed.TextToolbar;
import unnamed.UserManager;

/**
 * 个人资料: the nick name, which a tap changes through SetNickNameActivity. Quick taps on the title bar report
 * whether a patch file is on external storage.
 */
public class UserDetailInfoActivity extends TextTitleBarActivity {
    public final String TAG = "UserDetailInfoActivity";
    public TextView nickNameText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("个人资料");
        titleBar.getToolbarView().setOnClickListener(new PatchInstallClickListener(this));
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        nickNameText = new TextView(this);
        nickNameText.setId(R.id.user_name_text_view);
        // Read once at creation from UserManager's auth info; later changes appear only through
        // the editor's result.
        nickNameText.setText(ServiceLocator.get(UserManager.class).getAuthInfo().getNickName());
        nickNameText.setOnClickListener(v -> NavigationUtil.getInstance().toNickNameActivity(this, "修改昵称", 1));
        ((ViewGroup) findViewById(R.id.base_main_container)).addView(nickNameText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code.
        if (resultCode == RESULT_OK) {
            nickNameText.setText(data.getStringExtra("extra_content"));
        }
    }
}
