/*
 * Click handler on a goods detail screen. It reports a click for the presenter's goodsInfo, then
 * opens the detail page of the game bound to this listener.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class GoodsDetailClickListener implements View.OnClickListener {
    public final GoodsDetailPresenter presenter;
    public final GameInfo gameInfo;

    public GoodsDetailClickListener(GoodsDetailPresenter goodsDetailPresenter, GameInfo gameInfo) {
        this.presenter = goodsDetailPresenter;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View view) {
        this.presenter.reportClick(this.presenter.goodsInfo);
        // The fixed label 商品详情 (goods detail) is passed as the source of this navigation, and the
        // third argument is null.
        NavigationUtil.getInstance().toGameDetailInfo(this.presenter.context, this.gameInfo.getGameId(), null, "商品详情");
    }
}
