/*
 * Game search screen. handleIntent turns a missing keyword into an empty string. onFragmentCreate
 * shows a GameSearchList for that keyword with type id 0. The search button then swaps in a new
 * list built from whatever is in the field.
 */
package com.fenrelor.syb.client.search;

import android.support.v4.app.Fragment;
import unnamed.GameSearchList;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 游戏搜索
 */
public class GameSearchActivity extends TextTitleBarActivity {
    public String searchKeyword;

    @Override
    public void handleIntent(Intent intent) {
        searchKeyword = intent.getStringExtra("search_key_word");
        // Without a keyword (the home list's has not arrived yet) this is a plain search page, not a type search.
        if (searchKeyword == null) searchKeyword = "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_search;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("搜索");
    }

    /** The search field, prefilled with the keyword; its search shows the typed word's results. */
    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        EditText edit = findViewById(R.id.search_edit);
        edit.setText(searchKeyword);
        // The field's text is read when the button is tapped, not when the listener is set. Each
        // tap commits a fresh replace in base_main_container without adding to the back stack, so
        // back does not return to the earlier result list.
        findViewById(R.id.search_btn).setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.base_main_container, GameSearchList.newInstance(edit.getText().toString(), 0)).commit());
    }

    @Override
    public Fragment onFragmentCreate() {
        return GameSearchList.newInstance(searchKeyword, 0);
    }
}
