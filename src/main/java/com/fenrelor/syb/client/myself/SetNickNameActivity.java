/*
 * Collects a new nick name: the caller's title goes into the title bar, and an edit box is added
 * to the base container. Tapping the title bar's right button hands the typed text back to the
 * caller and closes the screen.
 */
package com.fenrelor.syb.client.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.MenuItem;
import unnamed.TextToolbar;

/**
 * 修改昵称，标题由调用方给出. "保存" returns RESULT_OK with the typed name as extra_content.
 */
public class SetNickNameActivity extends TextTitleBarActivity {
    public String title;
    public EditText nameEdit;

    @Override
    public void handleIntent(Intent intent) {
        // configTitleBar shows this value as the title; with no extra_title extra it stays null.
        title = intent.getStringExtra("extra_title");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle(title);
        titleBar.setRightButtonText("保存");
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        nameEdit = new EditText(this);
        nameEdit.setId(R.id.text_edit);
        ((ViewGroup) findViewById(R.id.base_main_container)).addView(nameEdit);
    }

    @Override
    public void onMenuItemClick(int position, MenuItem item, View view) {
        // Any menu item click saves, since position and item are not checked; empty text is
        // returned as it is.
        setResult(RESULT_OK, new Intent().putExtra("extra_content", nameEdit.getText().toString()));
        finish();
    }
}
