/*
 * Builds one PathRequest per call from a map of string parameters and hands it to the
 * RequestManager singleton. Calls with a callback (tags 1301 to 1303) get their answer there. The
 * two list requests carry no callback; their answers go to every screen under tags 1004 and 1005.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.OrderDetailInfo;
import com.fenrelor.syb.model.TradeChildAccountInfo;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.model.TradeInfo;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Trading of child accounts and props: orders and their states. */
public class ChildAccountApi extends BaseManager {
    /** Sets a props order's status (e.g. "FINISHED": the buyer received the props). */
    public void modifyPropsStatus(String orderId, String status, Object tag, ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("orderID", orderId);
        params.put("status", status);
        // The answer is read as a plain String.
        RequestManager.getInstance().send(new PathRequest(1301, ApiUrls.PROPS_MODIFY_STATUS, String.class, params, callback));
    }

    /** The order of a listed child account (inventory). */
    public void requestOrderDetail(int inventoryId, ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Every parameter goes as text; numeric ids are converted with String.valueOf.
        params.put("inventoryID", String.valueOf(inventoryId));
        // OrderDetailInfo is the type the answer is parsed to.
        RequestManager.getInstance().send(new PathRequest(1302, ApiUrls.TRADE_ORDER_DETAIL, OrderDetailInfo.class, params, callback));
    }

    /** Lists a child account for sale; the answer is the listed game. */
    public void publishAccount(int childUserId, String title, ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("childUserID", String.valueOf(childUserId));
        params.put("title", title);
        RequestManager.getInstance().send(new PathRequest(1303, ApiUrls.TRADE_PUBLISH, TradeGameInfo.class, params, callback));
    }

    /** A page (20 a page, from 0) of the games the user played, to every screen as tag 1004: a List of TradeInfo.MyPlay. */
    public void requestMyPlayedGame(Context context, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        // pageSize is fixed at 20 and pages count from 0, so page 2 starts at the 41st game.
        params.put("pageSize", "20");
        // TypeToken.getParameterized builds List<TradeInfo.MyPlay> at run time for the parser.
        RequestManager.getInstance().send(new PathRequest(1004, ApiUrls.TRADE_MY_PLAYED_GAMES,
                TypeToken.getParameterized(List.class, TradeInfo.MyPlay.class).getType(), params));
    }

    /** The user's child accounts in one game, to every screen as tag 1005: a TradeChildAccountInfo. */
    public void requestChildAccountList(Context context, String gameBundleId) {
        Map<String, String> params = new HashMap<>();
        // The bundle id is sent as given, with no conversion.
        params.put("gameBundleId", gameBundleId);
        RequestManager.getInstance().send(new PathRequest(1005, ApiUrls.TRADE_CHILD_ACCOUNTS, TradeChildAccountInfo.class, params));
    }

    /**
     * Holds no state to release.
     */
    @Override
    public void onMemoryLow() {
    }
}
