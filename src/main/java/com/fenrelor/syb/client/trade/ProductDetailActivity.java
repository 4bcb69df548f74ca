package com.fenrelor.syb.client.trade;

import android.content.Intent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbar;

/**
 * 商品详情
 */
public class ProductDetailActivity extends TextTitleBarActivity {
    public String inventoryId;
    public int gameId;

    @Override
    public void handleIntent(Intent intent) {
        inventoryId = intent.getStringExtra("extra_inventory_id");
        gameId = intent.getIntExtra("extra_game_id", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_layout;
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("商品详情");
    }
}
