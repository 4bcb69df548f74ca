/*
 * Fetches one product by inventory id and fills the views of activity_product_detail.
 * onActivityCreate sends request 1701 with inventoryID as the only parameter. On success, the
 * callback writes the title, price, description and game name, then hands the game name view and
 * the returned game to a GoodsDetailPresenter.
 */
package com.fenrelor.syb.client.trade;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.ProductDetailInfo;

import java.util.HashMap;
import java.util.Map;

import unnamed.GoodsDetailPresenter;
import unnamed.PathRequest;
import unnamed.RequestCallbackBase;
import unnamed.RequestManager;
import unnamed.TextToolbar;

/**
 * 商品详情 (tag 1701, /trade/product_detail): the account for sale, its price and description, and its game,
 * whose tap opens the game's detail.
 */
public class ProductDetailActivity extends TextTitleBarActivity {
    /**
     * Kept as a String because it is sent unchanged as the inventoryID request parameter.
     */
    public String inventoryId;
    public int gameId;

    @Override
    public void handleIntent(Intent intent) {
        inventoryId = intent.getStringExtra("extra_inventory_id");
        gameId = intent.getIntExtra("extra_game_id", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        Map<String, String> params = new HashMap<>();
        params.put("inventoryID", inventoryId);
        // The request names ProductDetailInfo as its result class, and onSuccess reads the parsed
        // object from extra[0].
        RequestManager.getInstance().send(new PathRequest(1701, "/trade/product_detail", ProductDetailInfo.class, params, new RequestCallbackBase(this) {
            @Override
            public void onSuccess(int code, String msg, Object... extra) {
                ProductDetailInfo info = (ProductDetailInfo) extra[0];
                ((TextView) findViewById(R.id.title)).setText(info.getProduct().getTitle());
                ((TextView) findViewById(R.id.product_price)).setText("¥" + info.getProduct().getPrice());
                ((TextView) findViewById(R.id.product_desc)).setText(info.getProduct().getDesc());
                ((TextView) findViewById(R.id.game_name)).setText(info.getProduct().getGameName());
                // Runs after the game name text is set, so the presenter binds an already filled
                // view. Each success builds a new presenter.
                new GoodsDetailPresenter(ProductDetailActivity.this, info).bindGame(findViewById(R.id.game_name), info.getGame());
            }
        }));
    }

    @Override
    public void configTitleBar(TextToolbar titleBar) {
        titleBar.setTitle("商品详情");
    }
}
