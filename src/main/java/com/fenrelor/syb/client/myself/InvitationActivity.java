package com.fenrelor.syb.client.myself;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.InvitationInfo;

import unnamed.InvitationRollRunnable;
import unnamed.TextToolbar;

/**
 * 邀请好友. While shown, rollRunnable ticks every 3 s: it wobbles rotateView until the user has
 * invited (inviteStatus 0) and rolls through inviteInfo's messages in rollMsgView.
 */
public class InvitationActivity extends TextTitleBarActivity {
    public View rotateView;
    public int inviteStatus;
    public TextView rollMsgView;
    public InvitationInfo inviteInfo;
    public int rollIndex;
    public Handler handler = new Handler();
    public Runnable rollRunnable = new InvitationRollRunnable(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("邀请好友");
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(rollRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(rollRunnable);
    }
}
