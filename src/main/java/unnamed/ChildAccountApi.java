package unnamed;

import com.fenrelor.syb.model.OrderDetailInfo;

import java.util.HashMap;
import java.util.Map;

/** Trading of child accounts and props: orders and their states. */
public class ChildAccountApi extends BaseManager {
    /** Sets a props order's status (e.g. "FINISHED": the buyer received the props). */
    public void modifyPropsStatus(String orderId, String status, Object tag, ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("orderID", orderId);
        params.put("status", status);
        RequestManager.getInstance().send(new PathRequest(1301, "/props/modify_status", String.class, params, callback));
    }

    /** The order of a listed child account (inventory). */
    public void requestOrderDetail(int inventoryId, ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("inventoryID", String.valueOf(inventoryId));
        RequestManager.getInstance().send(new PathRequest(1302, "/trade/order_detail", OrderDetailInfo.class, params, callback));
    }

    @Override
    public void onMemoryLow() {
    }
}
