/*
 * Shows one game's compensation screen. The game id comes from the extra_game_id extra, 0 when
 * missing, and is sent as the gameId parameter of /compensation/game. The reply's game name
 * followed by " 补偿" is passed to setTitle, while configTitleBar sets the plain 补偿.
 */
package com.fenrelor.syb.client.myself.compensation;

import android.content.Intent;
import android.os.Bundle;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.GameInfo;

import java.util.Collections;

import unnamed.PathRequest;
import unnamed.RequestCallbackBase;
import unnamed.RequestManager;
import unnamed.ResultCallback;
import unnamed.TextToolbar;

/**
 * 某个游戏的补偿: the title names the game (/compensation/game).
 */
public class CompensationGameActivity extends TextTitleBarActivity {
    public int gameId;

    @Override
    public void handleIntent(Intent intent) {
        gameId = intent.getIntExtra("extra_game_id", 0);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // The id is sent as a string in a one-entry map, and the reply is parsed into GameInfo.
        RequestManager.getInstance().send(new PathRequest(717, "/compensation/game", GameInfo.class,
                Collections.singletonMap("gameId", String.valueOf(gameId)), new RequestCallbackBase(this) {
                    @Override
                    public void onSuccess(int code, String msg, Object... extra) {
                        setTitle(((GameInfo) extra[0]).getGameName() + " 补偿");
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("补偿");
    }
}
