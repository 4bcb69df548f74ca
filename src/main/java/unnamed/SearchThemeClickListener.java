/*
 * Click handler for a topic block in search results. It logs an analytics event and passes the
 * bound theme list to the presenter's themeClickListener.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameSearchThemeProviderList;

public class SearchThemeClickListener implements View.OnClickListener {
    public final SearchThemePresenter presenter;
    public final GameSearchThemeProviderList themeList;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // With no listener set, the click does nothing, not even the analytics event. The event
        // label is a fixed Chinese string.
        if (this.presenter.themeClickListener != null) {
            Analytics.onEvent("search_select_game_topic_click", "搜索 搜索结果页专题点击");
            this.presenter.themeClickListener.onThemeMoreClick(this.themeList);
        }
    }

    public SearchThemeClickListener(SearchThemePresenter searchThemePresenter, GameSearchThemeProviderList gameSearchThemeProviderList) {
        this.presenter = searchThemePresenter;
        this.themeList = gameSearchThemeProviderList;
    }
}
