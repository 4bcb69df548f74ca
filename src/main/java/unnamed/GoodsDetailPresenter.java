/*
 * Holds the context and goods info for a goods detail page; bindGame attaches a listener that gets
 * this presenter and the game, and reportClick logs a fixed analytics event.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.ProductDetailInfo;

/** The game part of a goods (listed account) detail page: a click opens the game's detail. */
public class GoodsDetailPresenter {
    /**
     * Package-private so that same-package classes, such as the click listener, can read them.
     */
    final Context context;
    final ProductDetailInfo goodsInfo;

    public GoodsDetailPresenter(Context context, ProductDetailInfo goodsInfo) {
        this.context = context;
        this.goodsInfo = goodsInfo;
    }

    public void bindGame(View gameView, GameInfo gameInfo) {
        gameView.setOnClickListener(new GoodsDetailClickListener(this, gameInfo));
    }

    public void reportClick(ProductDetailInfo goodsInfo) {
        Analytics.onEvent("goods_detail_game_click", TradePage.Trade_detail.label);
    }
}
