/*
 * Fetches the invitation info once, when the screen is created, and writes it into one summary
 * text. Ticking is tied to visibility: rollRunnable is posted in onResume and removed in onPause,
 * so it never runs while the screen is hidden. The view and data fields are public so that
 * InvitationRollRunnable can reach them through this activity.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.InvitationInfo;

import unnamed.InvitationRollRunnable;
import unnamed.PathRequest;
import unnamed.RequestCallbackBase;
import unnamed.RequestManager;
import unnamed.ResultCallback;
import unnamed.TextToolbar;

/**
 * 邀请好友. While shown, rollRunnable ticks every 3 s: it wobbles rotateView until the user has
 * invited (inviteStatus 0) and rolls through inviteInfo's messages in rollMsgView. inviteInfo is the user's
 * (/user/invitation_info): coupons earned, friends invited, friends left to invite.
 */
public class InvitationActivity extends TextTitleBarActivity {
    public View rotateView;
    public int inviteStatus;
    public TextView rollMsgView;
    public InvitationInfo inviteInfo;
    public int rollIndex;
    /**
     * Made when the activity is constructed on the main thread, so rollRunnable runs there and may
     * touch the views.
     */
    public Handler handler = new Handler();
    public Runnable rollRunnable = new InvitationRollRunnable(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        rotateView = findViewById(R.id.rotate_view);
        rollMsgView = findViewById(R.id.roll_msg);
        // Request 714 is parsed into an InvitationInfo, which arrives as extra[0] on success.
        RequestManager.getInstance().send(new PathRequest(714, "/user/invitation_info", InvitationInfo.class, null, new RequestCallbackBase(this) {
            @Override
            public void onSuccess(int code, String msg, Object... extra) {
                inviteInfo = (InvitationInfo) extra[0];
                // For example, 2 coupons with one named, 3 invitees and 5 remaining give 已获得优惠券 2
                // 张, the coupon name, 已邀请好友 3 人, three user names, then 还可邀请 5 人.
                StringBuilder text = new StringBuilder("已获得优惠券 " + inviteInfo.getAmount() + " 张");
                for (InvitationInfo.Coupon coupon : inviteInfo.getCoupons()) text.append("\n").append(coupon.getCouponsName());
                text.append("\n已邀请好友 ").append(inviteInfo.getInvitees().size()).append(" 人");
                for (InvitationInfo.Friend friend : inviteInfo.getInvitees()) text.append("\n").append(friend.getInviteeUserName());
                text.append("\n还可邀请 ").append(inviteInfo.getRemained()).append(" 人");
                ((TextView) findViewById(R.id.invite_info)).setText(text);
            }
        }));
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("邀请好友");
    }

    @Override
    public void onResume() {
        super.onResume();
        // post starts the first tick at once rather than after a delay.
        handler.post(rollRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without this removal, the ticks would go on after the screen is left.
        handler.removeCallbacks(rollRunnable);
    }
}
