package com.fenrelor.syb.client.h5g;

import android.content.Intent;

import com.fenrelor.syb.client.web.RAWebViewActivity;

/**
 * Plays an H5 game: its page at the extra "url".
 */
public class H5gActivity extends RAWebViewActivity {
    public int gameId;
    public String bundleId;
    public String gameName;
    public String gameIconUrl;

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        gameId = intent.getIntExtra("gameId", 0);
        bundleId = intent.getStringExtra("bundleId");
        gameName = intent.getStringExtra("extra_game_name");
        gameIconUrl = intent.getStringExtra("extra_game_icon_url");
    }
}
