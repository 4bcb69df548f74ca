/*
 * Shows the user's points and two links. Each onResume asks CreditsService for the balance, so the
 * number is refreshed whenever the screen comes back. onRequestSuccessOnUI writes the data into
 * credits_text only for tag 503. The prize and task views share this activity as their click
 * listener.
 */
package com.fenrelor.syb.client.scorecenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.util.NavigationUtil;

import unnamed.ApiResponse;
import unnamed.CreditsService;
import unnamed.ServiceLocator;
import unnamed.TextToolbar;

/**
 * 积分中心: the user's points (tag 503 from CreditsService) and the ways to them: 积分奖品, 游戏任务.
 */
public class CreditCenterActivity extends TextTitleBarActivity implements View.OnClickListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_center;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("积分中心");
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        findViewById(R.id.credits_prize).setOnClickListener(this);
        findViewById(R.id.game_task).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ServiceLocator.get(CreditsService.class).requestCreditsBalance();
    }

    @Override
    public void onRequestSuccessOnUI(ApiResponse apiResponse, int requestTag) {
        super.onRequestSuccessOnUI(apiResponse, requestTag);
        // Other tags pass through without change; the data is shown, as its string form, after the
        // 我的积分： label.
        if (requestTag == 503) ((TextView) findViewById(R.id.credits_text)).setText("我的积分：" + apiResponse.getData());
    }

    @Override
    public void onClick(View v) {
        // Only two views use this listener, so any id other than credits_prize means the game task
        // view.
        if (v.getId() == R.id.credits_prize) NavigationUtil.getInstance().toCreditsPrizeList(this);
        else NavigationUtil.getInstance().toGameTaskActivity(this);
    }
}
