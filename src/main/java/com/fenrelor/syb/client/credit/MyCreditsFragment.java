/*
 * Shows the user's points balance in one padded text view under a text title bar. The balance is
 * requested from CreditsService each time the fragment resumes. The reply comes back through
 * onRequestSuccessOnUI, which writes it into the text only for tag 503 and only while the view
 * exists.
 */
package com.fenrelor.syb.client.credit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.ApiResponse;
import unnamed.CreditsService;
import unnamed.ServiceLocator;
import unnamed.TextToolbar;

/**
 * 我的积分: the user's points (tag 503 from CreditsService).
 */
public class MyCreditsFragment extends TextTitleBarFragment {
    public int autoSelectTab;
    public TextView creditsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before onCreate; a missing key reads as 0.
        autoSelectTab = getArguments().getInt("autoselecttab");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        creditsText = new TextView(inflater.getContext());
        creditsText.setId(R.id.credits_text);
        creditsText.setPadding(36, 36, 36, 36);
        return creditsText;
    }

    @Override
    public void onResume() {
        super.onResume();
        // It is asked on every resume, so the figure is fresh whenever the user comes back to this
        // screen.
        ServiceLocator.get(CreditsService.class).requestCreditsBalance();
    }

    @Override
    public void onRequestSuccessOnUI(ApiResponse apiResponse, int requestTag) {
        super.onRequestSuccessOnUI(apiResponse, requestTag);
        // The reply can arrive after the view is destroyed; a null getView() then skips the write
        // to creditsText.
        if (requestTag == 503 && getView() != null) creditsText.setText("我的积分：" + apiResponse.getData());
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("我的积分");
    }
}
