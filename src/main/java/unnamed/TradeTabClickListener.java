/*
 * Click handler that calls the owner's home-tab action only while the current tab is the trade
 * home tab; with no current tab it does nothing.
 */
package unnamed;

import android.view.View;

public class TradeTabClickListener implements View.OnClickListener {
    public final TradeTabBinder owner;

    public TradeTabClickListener(TradeTabBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.getCurrentTab() == null) {
            return;
        }
        if (owner.getCurrentTab() == TradePage.Trade_home_tab) {
            owner.onHomeTabClick();
        }
    }
}
