/*
 * A TypeToken subclass so Gson can see the List<GameInfo> type; the provider is only stored.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GameListTypeToken extends TypeToken<List<GameInfo>> {

    public final GameListProvider provider;

    public GameListTypeToken(GameListProvider provider) {
        this.provider = provider;
    }
}
