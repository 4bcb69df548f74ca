/*
 * Queue screen around TCGQueueDetailFragment, which gets the Intent's extras as its arguments.
 * Back does not close the screen directly. It opens a confirm dialog: 继续排队 only dismisses it, and
 * 退出排队 goes to a TcgQueueExitListener holding this activity.
 */
package com.fenrelor.syb.client.tcg;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.fenrelor.syb.app.BaseActivity;

import unnamed.CatFishingService;
import unnamed.ServiceLocator;
import unnamed.TcgQueueExitListener;
import unnamed.UserManager;

/**
 * Waiting in the cloud game queue: TCGQueueDetailFragment with this Intent's extras as its
 * arguments. Back asks before leaving the queue.
 */
public class TcgQueueDetailActivity extends BaseActivity {
    @Override
    public Fragment onFragmentCreate() {
        Fragment fragment = TCGQueueDetailFragment.newInstance();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back alone never leaves. The null negative
        // listener just lets the dialog dismiss.
        new AlertDialog.Builder(this).setMessage("确定退出排队吗？")
                .setPositiveButton("退出排队", new TcgQueueExitListener(this))
                .setNegativeButton("继续排队", null).show();
    }

    /**
     * The queue is already cancelled here; the server hears it (a guest holds no place), and the screen closes.
     */
    public void exitQueueClick() {
        UserManager users = ServiceLocator.get(UserManager.class);
        // Guests skip the request. Signed-in users send the exit call with their access token and
        // a null callback, and finish follows at once in both cases.
        if (!users.isGuest()) ServiceLocator.get(CatFishingService.class).tencentGameExitReq(users.getAuthInfo().getAccessToken(), null);
        finish();
    }
}
