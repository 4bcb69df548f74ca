/*
 * Titles a gift-package screen 礼包详情 on the base layout. It stores the package, game and user
 * details from the intent, along with the requested orientation and two booking flags.
 */
package com.fenrelor.syb.client.game.giftPackage;

import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 礼包详情
 */
public class GiftPkgDetailActivity extends TextTitleBarActivity {
    public int packageId;
    public String bundleId;
    public boolean isH5Game;
    public String userId;
    public String userName;
    public int orientation;
    public boolean isBooking;
    public boolean isBooked;

    @Override
    public void handleIntent(Intent intent) {
        packageId = intent.getIntExtra("package_id", 0);
        bundleId = intent.getStringExtra("extra_game_bundle_id");
        isH5Game = intent.getBooleanExtra("extra_is_h5_game_type", false);
        userId = intent.getStringExtra("user_id");
        userName = intent.getStringExtra("user_name");
        // A missing orientation reads as -1 here, whereas H5PkgActivity reads the same extra as 0.
        orientation = intent.getIntExtra("extra_activity_orientation", -1);
        isBooking = intent.getBooleanExtra("extra_is_booking_game_type", false);
        // Both booking flags default to false when absent.
        isBooked = intent.getBooleanExtra("extra_is_booked_game", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("礼包详情");
    }
}
