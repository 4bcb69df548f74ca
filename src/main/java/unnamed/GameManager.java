/*
 * Sends game requests through BaseManager.send with the numeric tags 401 and 402, passing this
 * manager as both host and tag to the callbacks. It also keeps the promoted-game cache, which low
 * memory empties.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameInfo;

import java.util.HashMap;
import java.util.Map;

/** Game requests whose answers lead somewhere: a game's detail page, the search page's promoted games. */
public class GameManager extends BaseManager {
    /** The promoted games by id, as GameSearchPromoteCallback keeps them. */
    public final Map<Integer, GameInfo> promoteCache = new HashMap<>();

    /** Asks for the game (a loading dialog shows meanwhile); GameDetailCallback then opens its page. */
    public void openGameDetail(Context context, int gameId, String source) {
        DialogUtil.showLoading(context);
        // gameId is sent as the "gameId" parameter, and GameInfo.class is the type the answer is
        // read as.
        send(401, ApiUrls.GAME_DETAIL, GameInfo.class, new GameDetailCallback(this, this, context, gameId, source), "gameId", gameId);
    }

    /** The search page's promoted games: the answer's whole text goes to GameSearchPromoteCallback, then to callback. */
    public void requestSearchPromote(ResultCallback callback) {
        send(402, ApiUrls.GAME_SEARCH_PROMOTE, null, new GameSearchPromoteCallback(this, this, callback));
    }

    @Override
    public void onMemoryLow() {
        // Only the cache is dropped; it is filled again from the next promote request's answer.
        promoteCache.clear();
    }
}
