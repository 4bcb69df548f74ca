/*
 * Builds string-keyed parameter maps for the anchor channel endpoints and hands each to the shared
 * RequestQueue as an ApiRequest with a numeric request code and a result class. The message list
 * and the keyword filter hit the same path but carry different codes, 1201 and 1203, so their
 * responses can be told apart. Numbers and booleans are sent as their String.valueOf text. The
 * rebate application is the one call here that goes through sendDirect instead of send.
 */
package unnamed;

import com.fenrelor.syb.model.MessageListResultInfo;
import com.fenrelor.syb.model.RebateRecordResultInfo;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AnchorChannelApi extends BaseManager implements IAnchorChannelManager {
    @Override
    public void requestMessageListInfo(int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        RequestQueue.getInstance().send(new ApiRequest(1201, "/anchor_channel/im_list", MessageListResultInfo.class, params));
    }

    @Override
    public void requestRebateRecordList(int status, int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("status", String.valueOf(status));
        params.put("pageNo", String.valueOf(pageNo));
        // The page size is fixed at 20; only the page number comes from the caller.
        params.put("pageSize", "20");
        RequestQueue.getInstance().send(new ApiRequest(1101, "/anchor_channel/get_rebate_record", RebateRecordResultInfo.class, params));
    }

    @Override
    public void setImOnlineStatus(boolean live) {
        Map<String, String> params = new HashMap<>();
        // The boolean is sent as text, e.g. live == true sends isOnline=true.
        params.put("isOnline", String.valueOf(live));
        RequestQueue.getInstance().send(new ApiRequest(1202, "/anchor_channel/set_online_status", String.class, params));
    }

    @Override
    public void filterMessageAccounts(String keyword) {
        Map<String, String> params = new HashMap<>();
        // Filtering always asks for page 0, so every keyword search starts from the first page.
        params.put("pageNo", "0");
        params.put("keyword", keyword);
        RequestQueue.getInstance().send(new ApiRequest(1203, "/anchor_channel/im_list", MessageListResultInfo.class, params));
    }

    @Override
    public void submitRebateApply(int childUserId, String serverName, String roleName, String rechargeDate, int gameId, int applyType, String remark) {
        // The four string arguments are null-checked before the map is built, so a null throws
        // before any request is queued.
        Intrinsics.checkParameterIsNotNull(serverName, "serverName");
        Intrinsics.checkParameterIsNotNull(roleName, "roleName");
        Intrinsics.checkParameterIsNotNull(rechargeDate, "rechargeDate");
        Intrinsics.checkParameterIsNotNull(remark, "remark");
        Map<String, String> request = new HashMap<>();
        request.put("childUserId", String.valueOf(childUserId));
        request.put("serverName", serverName);
        request.put("roleName", roleName);
        request.put("rechargeDate", rechargeDate);
        request.put("gameId", String.valueOf(gameId));
        request.put("applyType", String.valueOf(applyType));
        request.put("remark", remark);
        ApiRequest apiRequest = new ApiRequest(1102, "/anchor_channel/apply_rebate", String.class, request);
        RequestQueue.getInstance().sendDirect(apiRequest);
    }

    @Override
    public void onMemoryLow() {
    }
}
