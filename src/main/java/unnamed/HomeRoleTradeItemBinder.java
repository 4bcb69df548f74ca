/*
 * Builds one cell per listed account with a 56dp icon. A tap opens the product detail with the
 * inventory id as a string and the game id.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.fenrelor.syb.model.HomeRoleTradeInfo;
import com.fenrelor.syb.model.InventInfo;
import com.fenrelor.syb.util.NavigationUtil;

/** The home role trade: each account on sale with its game, price and the game's trades, opening the product. */
public class HomeRoleTradeItemBinder extends HomeCellsBinder<HomeRoleTradeInfo> {
    public HomeRoleTradeItemBinder(Activity activity) {
        super(activity);
    }

    @Override
    public void addCells(LinearLayout row, HomeRoleTradeInfo item) {
        for (InventInfo invent : item.getInventlist()) {
            // The text is the game name, then on a second line ¥ with the price, then "成交" with
            // the trade count.
            addCell(row, invent.getIconUrl(), 56, invent.getGameName() + "\n¥" + invent.getPrice() + "  成交" + invent.getTradeCount(),
                    v -> NavigationUtil.getInstance().toProductDetailActivity(activity, String.valueOf(invent.getInventoryID()), invent.getGameId()));
        }
    }
}
