/*
 * Shows a booking button for the game given by extra_game_id, under the 游戏详情 title. On creation it
 * books at once when extra_set_follow_game is set; otherwise it asks UserManager for the user's
 * booked games, and the tag 32 reply marks followed if this game is among them. Each tap sends the
 * opposite of followed to /game/follow. Only a successful answer updates followed, the button text
 * and the IFollowEvent listeners.
 */
package com.fenrelor.syb.client.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.manager.event.IFollowEvent;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiResponse;
import unnamed.DialogUtil;
import unnamed.PathRequest;
import unnamed.RequestManager;
import unnamed.ResultCallback;
import unnamed.ServiceLocator;
import unnamed.UserManager;

import unnamed.TextToolbar;

/**
 * 新游详情
 */
public class NewGameDetailActivity extends TextTitleBarActivity {
    public int gameId;
    public boolean setFollowGame;
    public String fromPageName;
    public boolean followed;
    public Button followButton;

    @Override
    public void handleIntent(Intent intent) {
        gameId = intent.getIntExtra("extra_game_id", 0);
        setFollowGame = intent.getBooleanExtra("extra_set_follow_game", false);
        fromPageName = intent.getStringExtra("extra_from_page_game");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("游戏详情");
    }

    /** Books the game when asked to, else asks whether the user booked it; the button books or drops the booking. */
    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        followButton = new Button(this);
        followButton.setText("预约");
        // The tap reads followed at click time, so a booked game sends false and an unbooked one
        // sends true.
        followButton.setOnClickListener(v -> follow(!followed));
        ((ViewGroup) findViewById(R.id.base_main_container)).addView(followButton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (setFollowGame) follow(true);
        else ServiceLocator.get(UserManager.class).requestUserBookedGame();
    }

    @Override
    public void onRequestSuccessOnUI(ApiResponse apiResponse, int requestTag) {
        super.onRequestSuccessOnUI(apiResponse, requestTag);
        if (requestTag != 32) return;
        // This accumulates with |=, so one match is enough: with booked games 7 and 12 and gameId
        // 12, followed ends true. It is never set back to false here.
        for (BookingGameInfo info : (List<BookingGameInfo>) apiResponse.getData()) followed |= info.getGameInfo().getGameId() == gameId;
        followButton.setText(followed ? "取消预约" : "预约");
    }

    /** Books (follow) or drops the booking through the server; every screen hears of it. */
    public void follow(boolean follow) {
        Map<String, String> params = new HashMap<>();
        params.put("gameId", String.valueOf(gameId));
        params.put("follow", String.valueOf(follow));
        RequestManager.getInstance().send(new PathRequest(1508, "/game/follow", String.class, params, new ResultCallback(this) {
            @Override
            public void onResult(int code, String msg, Object... extra) {
                // On failure the error is shown, and followed and the button keep their old state.
                if (code != 0) {
                    DialogUtil.showError(NewGameDetailActivity.this, code, msg);
                    return;
                }
                followed = follow;
                followButton.setText(followed ? "取消预约" : "预约");
                // Listeners get the game id and the new state, so other screens can update without
                // a new request.
                EventCenter.notifyClients(IFollowEvent.class, "onFollow", gameId, follow);
            }
        }));
    }
}
