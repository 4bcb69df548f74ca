/*
 * Plays one video in normal window mode, titled with the name extra; the player takes over the
 * content and back presses, and it is released on pause.
 */
package com.fenrelor.syb.client.game;

import android.content.Intent;
import android.os.Bundle;

import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import unnamed.TextToolbar;

/**
 * Plays the video at extra_video_play_url, titled extra_video_play_name.
 */
public class VideoPlayActivity extends TextTitleBarActivity {
    public String url;
    public String name;

    @Override
    public void handleIntent(Intent intent) {
        url = intent.getStringExtra("extra_video_play_url");
        name = intent.getStringExtra("extra_video_play_name");
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        JZVideoPlayerStandard player = new JZVideoPlayerStandard(this);
        player.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
        // This runs after the base setup, so the player replaces whatever content view the base
        // had set.
        setContentView(player);
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle(name);
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player dealt with the press itself; only otherwise does
        // the activity go back.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }
}
