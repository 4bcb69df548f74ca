/*
 * Wires a trade page's tab view so that a tap scrolls the shown list to its top and then lets the
 * hosting screen handle the tab click.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** The trade tab of a trade page's list: clicked on the trade home page, the list goes back to its top. */
public class TradeTabBinder {
    private final TradePage currentTab;
    private final RecyclerView list;
    private View tabView;

    public TradeTabBinder(TradePage currentTab, RecyclerView list) {
        this.currentTab = currentTab;
        this.list = list;
    }

    public void bind(View tabView) {
        // Kept for onHomeTabClick, so bind must run first.
        this.tabView = tabView;
        tabView.setOnClickListener(new TradeTabClickListener(this));
    }

    public TradePage getCurrentTab() {
        return currentTab;
    }

    /** The page already showing goes back to its top; the tab's screen (an OnClickListener) selects the tab. */
    public void onHomeTabClick() {
        if (list.isShown()) list.smoothScrollToPosition(0);
        ((View.OnClickListener) tabView.getContext()).onClick(tabView);
    }
}
