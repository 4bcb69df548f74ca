/*
 * On code 0, parses the JSON string in extraInfo[0], converts its data field into
 * GameSearchPromoteInfo, caches each promoted game by id in the manager's promoteCache and passes
 * the info to the wrapped callback. A missing or empty list raises onSearchPromoteDataEmpty
 * instead of caching, yet the callback still gets code 0. Non-zero codes are forwarded unchanged.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IGameSearchPromoteMsgEvent;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameSearchPromoteInfo;
import com.fenrelor.syb.util.base.EventCenter;

import org.json.JSONException;
import org.json.JSONObject;

public class GameSearchPromoteCallback extends ResultCallback {

    public final GameManager owner;
    public final ResultCallback callback;

    public GameSearchPromoteCallback(GameManager manager, Object target, ResultCallback callback) {
        super(target);
        owner = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int resultCode, String resultInfo, Object... extraInfo) {
        try {
            Logger.debug(owner.tag, "code = %d", resultCode);
            if (resultCode == 0) {
                String json = (String) extraInfo[0];
                JSONObject jsonObject = new JSONObject(json);
                // A missing data key throws JSONException, which the catch turns into code -20001
                // for the callback.
                String data = jsonObject.getString("data");
                GameSearchPromoteInfo searchPromoteInfo=
                        (GameSearchPromoteInfo) JsonHelper.getInstance().fromJson(data, new PromoteInfoTypeToken(this).getType());
                if(searchPromoteInfo==null || ListUtil.isEmpty(searchPromoteInfo.getGamePromoteList())){
                    //数据为空
                    EventCenter.notifyClients(IGameSearchPromoteMsgEvent.class, "onSearchPromoteDataEmpty");
                }else{
                    //缓存推广数据
                    for(GameInfo item : searchPromoteInfo.getGamePromoteList()){
                        owner.promoteCache.put(item.getGameId(),item);
                    }
                }
                if (callback != null) {
                    // This is also reached when the info is null or its list is empty, so the
                    // callback can get code 0 with no games.
                    callback.onResult(0, "", searchPromoteInfo);
                }
            } else {
                if (callback != null) {
                    callback.onResult(resultCode, resultInfo);
                }
            }
        } catch (JSONException e) {
            Logger.error(owner.tag, "e = ", e);
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }

}
