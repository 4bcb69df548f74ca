/*
 * Order confirmation screen on the shared base layout. handleIntent copies the game and inventory
 * extras into public fields, and the title bar reads 确认订单.
 */
package com.fenrelor.syb.client.trade;

import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 确认订单
 */
public class OrderConfirmActivity extends TextTitleBarActivity {
    public int gameId;
    public String gameName;
    public int inventoryId;
    public String title;
    public String desc;
    public int price;
    public String coverUrl;
    public String bundleId;

    @Override
    public void handleIntent(Intent intent) {
        // Int extras fall back to 0 and string extras to null when the caller omits them. The
        // price is read as an int, so no fractional amount arrives through this extra.
        gameId = intent.getIntExtra("extra_game_id", 0);
        gameName = intent.getStringExtra("extra_game_name");
        inventoryId = intent.getIntExtra("extra_inventory_id", 0);
        title = intent.getStringExtra("extra_inventory_title");
        desc = intent.getStringExtra("extra_inventory_desc");
        price = intent.getIntExtra("extra_inventory_price", 0);
        coverUrl = intent.getStringExtra("extra_inventory_cover_url");
        bundleId = intent.getStringExtra("extra_game_bundle_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("确认订单");
    }
}
