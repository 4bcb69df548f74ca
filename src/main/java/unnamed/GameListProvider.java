/*
 * Stores and loads a List<GameInfo> in PrefsUtil under the constructor's key; load returns a new
 * empty list instead of null when nothing is stored.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfo;

import java.util.ArrayList;
import java.util.List;

/** A list of games kept in prefs under a key, read back through GameListTypeToken's type. */
public class GameListProvider {
    private final String key;

    public GameListProvider(String key) {
        this.key = key;
    }

    public List<GameInfo> load() {
        List<GameInfo> games = PrefsUtil.getObject(key, new GameListTypeToken(this).getType());
        return games != null ? games : new ArrayList<>();
    }

    public void save(List<GameInfo> games) {
        PrefsUtil.putObject(key, games);
    }
}
