/*
 * Click handler for a home mix recommendation item. It logs an analytics event tagged with the
 * game's name, then opens that game's detail page from the presenter's activity.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.HomeMixRecommendInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class HomeMixClickListener implements View.OnClickListener {
    public final HomeMixPresenter presenter;
    public final HomeMixRecommendInfo recommendInfo;

    public HomeMixClickListener(HomeMixPresenter homeMixPresenter, HomeMixRecommendInfo homeMixRecommendInfo) {
        this.presenter = homeMixPresenter;
        this.recommendInfo = homeMixRecommendInfo;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Analytics.onEvent("home_mix1to3_click_1", this.recommendInfo.getGameInfo().getGameName());
        // The fixed label 首页今日推荐 (home page today's recommendation) marks this entry point, and
        // both lines require getGameInfo() to be non-null.
        NavigationUtil.getInstance().toGameDetailInfo(this.presenter.activity, this.recommendInfo.getGameInfo().getGameId(), null, "首页今日推荐");
    }
}
